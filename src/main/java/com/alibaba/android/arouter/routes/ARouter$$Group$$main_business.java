package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.answer.router.AnswerMainBusinessService;

import java.util.Map;

/**
 * The route group arouter-compiler makes from the {@code @Route} on AnswerMainBusinessService (the compiler is not on
 * the processor path). MainApplication adds it with {@code ARouter.addRouteGroup}: ARouter finds the generated tables
 * by scanning the app's dex files, which it can't do under Robolectric.
 */
public class ARouter$$Group$$main_business implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/main_business/service/main", RouteMeta.build(RouteType.PROVIDER, AnswerMainBusinessService.class,
                "/main_business/service/main", "main_business", null, -1, -2147483648));
    }
}
