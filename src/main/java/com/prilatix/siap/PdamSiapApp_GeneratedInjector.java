package com.prilatix.siap;

/**
 * SingletonC implements this, so the application object is injected from the root component.
 */
public interface PdamSiapApp_GeneratedInjector {
    void injectPdamSiapApp(PdamSiapApp pdamSiapApp);
}
