/*
 * Adds one provider route to the given map, linking the screen service interface name to
 * ToolScreenService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolScreenService;

public class ARouter$$Providers$$toolscreen implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key is the interface name, and a clash on it overwrites, since Map.put keeps only the
    // last value stored.
    providers.put("com.blizzard.tool.router.service.IToolScreenService", RouteMeta.build(RouteType.PROVIDER, ToolScreenService.class, "/toolscreen/provider/ToolScreenService", "toolscreen", null, -1, -2147483648));
  }
}
