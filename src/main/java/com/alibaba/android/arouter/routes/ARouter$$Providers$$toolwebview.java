/*
 * Adds one provider route to the given map, linking the web-function service interface name to
 * ToolWebViewService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import unnamed.ToolWebViewService;

public class ARouter$$Providers$$toolwebview implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The key names IToolWebFunctionService while the path ends in webviewService, and lookups by
    // interface go through the key, not the path.
    providers.put("com.blizzard.tool.router.service.IToolWebFunctionService", RouteMeta.build(RouteType.PROVIDER, ToolWebViewService.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, -2147483648));
  }
}
