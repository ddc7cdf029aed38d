/*
 * Implements the model by passing each path and options map unchanged to the matching
 * IHuodongService call and returning that Observable as is. getHome forwards to getHomeShow and
 * pileQuery to pileListQuery.
 */
package lanralix.app.com.huodong.model;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;

import lanralix.app.com.home.bean.HomeShowFeed;
import lanralix.app.com.home.bean.PileQueryFeed;
import lanralix.app.com.huodong.bean.HuodongFeed;
import lanralix.app.com.interfaces.IHuodongService;

public class HuodongModel extends HuodongAbstractModel {
    /**
     * Set up during field initialization, so each HuodongModel gets its own service from
     * createService before any request method runs.
     */
    private IHuodongService service= createService(IHuodongService.class);

    @Override
    public Observable<HuodongFeed> getList(String path,Map<String, String> options) {
        return service.getList(path,options);
    }

    @Override
    public Observable<PileQueryFeed> pileQuery(String path, HashMap<String, String> options) {
        return service.pileListQuery(path,options);
    }

    @Override
    public Observable<HomeShowFeed> getHome(String path, HashMap<String, String> options) {
        return service.getHomeShow(path,options);
    }

}
