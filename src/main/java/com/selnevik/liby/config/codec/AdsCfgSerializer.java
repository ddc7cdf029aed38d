/*
 * Turns an AdsCfgBean into Base64 text by writing it into a pooled Parcel and marshalling the
 * bytes, and deserialize reverses those steps. Each method returns null on any exception and
 * recycles its Parcel in finally.
 */
package com.selnevik.liby.config.codec;

import android.os.Parcel;
import android.util.Base64;

import com.selnevik.liby.config.bean.AdsCfgBean;

public class AdsCfgSerializer {
    public static String serialize(AdsCfgBean adsCfgBean) {
        Parcel p = null;
        try{
            p = Parcel.obtain();
            // writeValue writes a type tag before the bean, which lets readValue in deserialize
            // pick the matching reader.
            p.writeValue(adsCfgBean);
            byte[] bytes = p.marshall();
            String result = new String(Base64.encode(bytes,Base64.DEFAULT));
            return result;
        }
        catch(Exception e){
            e.printStackTrace();
        }
        finally{
            if(p!=null){
                p.recycle();
            }
        }

        return null;
    }


    public static AdsCfgBean deserialize(String adsConfig , AdsCfgBean tempAdsCfgBean) {
        Parcel p = null;
        try{
            p = Parcel.obtain();
            byte[] bytes = Base64.decode(adsConfig,Base64.DEFAULT);
            if(bytes==null){
                return null;
            }
            p.unmarshall(bytes,0,bytes.length);
            // unmarshall leaves the read position at the end of the data, so without rewinding to
            // 0 readValue would find nothing to read.
            p.setDataPosition(0);
            Object obj = p.readValue(AdsCfgBean.class.getClassLoader());

            // The cast throws ClassCastException if the bytes held some other type; the catch then
            // turns that into a null result.
            AdsCfgBean result= (AdsCfgBean) obj;
            return result;
        }catch(Exception e){
            e.printStackTrace();
        }
        finally{
            if(p!=null){
                p.recycle();
            }
        }

        return null;
    }
}
