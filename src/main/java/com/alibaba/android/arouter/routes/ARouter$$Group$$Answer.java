package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.syvetor.answer.home.VideoWebViewFragment;

import java.util.Map;

/**
 * The route group arouter-compiler makes from the {@code @Route} on VideoWebViewFragment (the compiler is not on
 * the processor path). MainApplication adds it with {@code ARouter.addRouteGroup}, as ARouter$$Group$$main_business.
 */
public class ARouter$$Group$$Answer implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/Answer/AnswerMainFragment", RouteMeta.build(RouteType.FRAGMENT, VideoWebViewFragment.class,
                "/Answer/AnswerMainFragment", "Answer", null, -1, -2147483648));
    }
}
