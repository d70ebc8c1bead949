/*
 * Registers one route into the table ARouter fills for the group "variant": the activity
 * RouteActivity under the path "/variant/RouteActivity". The null argument means the route has no
 * parameter-type map for injection.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zallerix.map.activity.RouteActivity;

import java.util.Map;

/** The route group "variant", as ARouter's annotation processor writes it for {@code @Route} classes. */
public class ARouter$$Group$$variant implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/variant/RouteActivity", RouteMeta.build(RouteType.ACTIVITY, RouteActivity.class,
                "/variant/RouteActivity", "variant", null, -1, -2147483648));
    }
}
