/*
 * Publishes the shared UtilityServer before each test: its address as system property
 * siap.baseUrl, and the object itself under siap.stub for stubServer to read. Keeping package stub
 * out of the sandbox loader lets that cast succeed.
 */
package com.prilatix.siap

import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Sandbox
import stub.UtilityServer

/**
 * Plays the device: creates the manifest's ContentProviders (PicassoProvider, FirebaseInitProvider) before
 * Application.onCreate, as a device does (Robolectric 4.18.1 creates none by default), and points the app at
 * the stub server of stubs/ on 127.0.0.1.
 */
class SiapTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        System.setProperty("siap.baseUrl", server.baseUrl())
        System.getProperties()["siap.stub"] = server
        val env = (sandbox as AndroidSandbox).testEnvironment
        // The setter is found by reflection on the environment's runtime class, and the flag is
        // set before super.beforeTest sets up the application.
        env.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(env, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /** The stub's classes stay outside the sandbox, so the tests see the server this runner started. */
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("stub.").build()

    companion object {
        // Port 0 lets the system pick a free port. The server starts lazily and only once, so
        // every test in the JVM shares its in-memory state.
        val server: UtilityServer by lazy { UtilityServer.start(0) }
    }
}
