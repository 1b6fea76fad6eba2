package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Maps route group names of the app module to their route tables. */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the first path segment, "ARouterHttp", or no route in that group can be
    // found.
    routes.put("ARouterHttp", ARouter$$Group$$ARouterHttp.class);
  }
}
