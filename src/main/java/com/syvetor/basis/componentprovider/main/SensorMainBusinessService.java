package com.syvetor.basis.componentprovider.main;

/** Base of the business services: the page hooks a service needs not override. */
public abstract class SensorMainBusinessService implements IMainBusinessService {

    @Override
    public void onPageResume() {
    }
}
