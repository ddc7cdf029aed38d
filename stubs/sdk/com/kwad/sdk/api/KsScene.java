// Plain stand-in for the Kuaishou ad SDK, an ad service that is not rebuilt: ads "arrive" after a short delay and play through at once when shown.
package com.kwad.sdk.api;

public final class KsScene {
    final long posId;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
