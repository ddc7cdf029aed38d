package lanralix.server;

/** Routes of the replacement server for map and stations (map, lists, detail, fees, favourites, comments). */
class StationRoutes {
    StationRoutes(ReplacementServer s) {
    }
}
