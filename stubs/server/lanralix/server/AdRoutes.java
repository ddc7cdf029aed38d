package lanralix.server;

/** Routes of the replacement server for the ad library's own server (config, self ads, video): an ad service stand-in. */
class AdRoutes {
    AdRoutes(ReplacementServer s) {
    }
}
