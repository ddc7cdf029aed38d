package com.selnevik.liby.adspace.reward.self;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.selnevik.liby.adspace.reward.MltRewardVideo;
import com.selnevik.liby.adspace.reward.MltRewardVideoAdListener;

/**
 * Binder listener of the reward video activity's events (in-process binder: asBinder is the listener itself).
 */
public interface IMltRewardVideoAdListener extends IInterface, MltRewardVideoAdListener {

    abstract class Stub extends Binder implements IMltRewardVideoAdListener {
        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public void onAdLoad(MltRewardVideo video) {
        }

        @Override
        public void onVideoCached() {
        }
    }
}
