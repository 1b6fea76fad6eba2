/*
 * Registers LoginInterceptor under priority key 1 in the router's interceptor map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

import evvoria.LoginInterceptor;

/**
 * Interceptors of the app module, keyed by priority. */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // A later put with key 1 would replace this class.
    interceptors.put(1, LoginInterceptor.class);
  }
}
