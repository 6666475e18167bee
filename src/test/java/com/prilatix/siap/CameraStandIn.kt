/*
 * Swaps CameraX's process-wide configuration for one built from reflection proxies. It provides a
 * single back camera that is always open, a surface manager that grants each use case a size, and
 * a use-case config factory that gives ImageCapture a reader this object controls. A still-capture
 * request posts a shot to the main looper. The reader encodes a one-colour bitmap as JPEG, queues
 * it and tells its listener, and from there CameraX handles it like a real frame. The newest
 * reader is kept in a shared field, so shots always go to the latest ImageCapture.
 */
package com.prilatix.siap

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.UseCase
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.impl.CameraControlInternal
import androidx.camera.core.impl.CameraDeviceSurfaceManager
import androidx.camera.core.impl.CameraFactory
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.ConstantObservable
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.OptionsBundle
import androidx.camera.core.impl.Quirks
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.impl.SurfaceStreamSpecQueryResult
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.futures.Futures
import androidx.camera.lifecycle.ProcessCameraProvider
import java.io.ByteArrayOutputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.util.concurrent.Executor

/**
 * Stands in for the device's back camera, which Robolectric has not. CameraX binds to it, and each still capture
 * gives a JPEG of the meter (a grey 640x480 picture) through CameraX's own capture pipeline, which saves the file
 * and calls CameraActivity's onImageSaved. Written against CameraX 1.5.3's internal (impl) interfaces.
 */
object CameraStandIn {
    /**
     * The one resolution the camera reports. It also serves as the fallback stream size and the
     * sensor rectangle.
     */
    private val size = Size(640, 480)
    /**
     * Set each time CameraX asks for a new ImageCapture reader. While it is null, capture requests
     * produce no image.
     */
    private var reader: JpegReader? = null

    /** Makes CameraX use this camera; call it before the app asks for the camera. */
    fun install() {
        // shutdown clears any provider an earlier test left, so the new configuration is the one
        // that gets used.
        ProcessCameraProvider.shutdown()
        ProcessCameraProvider.configureInstance(config())
    }

    private fun config(): CameraXConfig {
        // Only the listed methods answer; every other call gets fake's defaults of zero, false,
        // empty collections or null.
        val info = fake<CameraInfoInternal>(
            "getCameraId" to { "0" },
            "getLensFacing" to { CameraSelector.LENS_FACING_BACK },
            "getSupportedResolutions" to { listOf(size) },
            "getCameraQuirks" to { Quirks(emptyList()) },
            "getSensorRect" to { Rect(0, 0, size.width, size.height) },
            "getImplementationType" to { "stand-in" },
        )
        // a still capture request: the sensor's shot reaches ImageCapture's reader
        val control = fake<CameraControlInternal>(
            "submitStillCaptureRequests" to { a ->
                Handler(Looper.getMainLooper()).post { reader?.shoot() }
                // The returned future holds one null per request in the list. The image itself
                // arrives only after this returns, when the posted shot runs on the main looper.
                Futures.immediateFuture((a[0] as List<*>).map { null })
            },
        )
        // attachUseCases starts each use case's session at once, with no capture session in
        // between, and the reported state never leaves OPEN.
        val camera = fake<CameraInternal>(
            "getCameraInfoInternal" to { info },
            "getCameraControlInternal" to { control },
            "getCameraState" to { ConstantObservable.withValue(CameraInternal.State.OPEN) },
            "attachUseCases" to { a -> (a[0] as Collection<*>).forEach { (it as UseCase).onSessionStart() } },
        )
        // Every requested id gets the same camera; only id "0" is listed as available.
        val factory = fake<CameraFactory>(
            "getCamera" to { camera },
            "getAvailableCameraIds" to { setOf("0") },
            "getCameraCoordinator" to { fake<CameraCoordinator>() },
        )
        // Argument 3 maps each new use-case config to its candidate sizes. Each config gets a
        // stream of its first size, or 640x480 when the list is empty.
        val surfaces = fake<CameraDeviceSurfaceManager>(
            "getSuggestedStreamSpecs" to { a ->
                @Suppress("UNCHECKED_CAST")
                SurfaceStreamSpecQueryResult((a[3] as Map<UseCaseConfig<*>, List<Size>>)
                    .mapValues { StreamSpec.builder(it.value.firstOrNull() ?: size).build() }, emptyMap(), 30)
            },
        )
        // The camera-factory and surface-manager providers ignore their arguments and always
        // return these fakes.
        return CameraXConfig.Builder()
            .setCameraFactoryProvider { _, _, _, _, _, _ -> factory }
            .setDeviceSurfaceManagerProvider { _, _, _ -> surfaces }
            .setUseCaseConfigFactoryProvider { context ->
                // camera2's defaults, with ImageCapture reading its images from this camera
                val camera2 = Camera2UseCaseConfigFactory(context)
                // Other use-case types get camera2's config unchanged. Copying into a mutable
                // bundle lets only ImageCapture's config gain the reader provider, leaving
                // camera2's bundle untouched.
                UseCaseConfigFactory { type, mode ->
                    val options = MutableOptionsBundle.from(camera2.getConfig(type, mode) ?: OptionsBundle.emptyBundle())
                    if (type == UseCaseConfigFactory.CaptureType.IMAGE_CAPTURE) options.insertOption(
                        ImageCaptureConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        ImageReaderProxyProvider { w, h, format, max, _ -> JpegReader(w, h, format, max).also { reader = it } })
                    OptionsBundle.from(options)
                }
            }
            .build()
    }

    /** What the sensor gives ImageCapture: one JPEG image a shot. */
    private class JpegReader(private val w: Int, private val h: Int, private val format: Int, private val max: Int) : ImageReaderProxy {
        /**
         * Shots wait here until ImageCapture acquires them.
         */
        private val images = ArrayDeque<ImageProxy>()
        /**
         * The listener and its executor are stored, set and cleared together as a single value.
         */
        private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null
        /**
         * Handed out as the reader's surface; images never come through it, only through shoot.
         */
        private val surface = Surface()

        /**
         * Encodes a w-by-h bitmap of one colour at JPEG quality 90, queues it, and notifies the
         * listener on its executor. With no listener set, the image just waits in the queue.
         */
        fun shoot() {
            val jpeg = ByteArrayOutputStream().also {
                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF607D8B.toInt()) }
                    .compress(Bitmap.CompressFormat.JPEG, 90, it)
            }.toByteArray()
            images.add(JpegImage(jpeg, w, h))
            listener?.let { (l, executor) -> executor.execute { l.onImageAvailable(this) } }
        }

        /**
         * Returns the newest image and drops the rest. On an empty queue, both acquire calls
         * return null.
         */
        override fun acquireLatestImage(): ImageProxy? = images.removeLastOrNull().also { images.clear() }
        override fun acquireNextImage(): ImageProxy? = images.removeFirstOrNull()
        /**
         * close does nothing, because no native buffers are held.
         */
        override fun close() {}
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getImageFormat() = format
        override fun getMaxImages() = max
        override fun getSurface() = surface
        override fun setOnImageAvailableListener(l: ImageReaderProxy.OnImageAvailableListener, e: Executor) { listener = l to e }
        override fun clearOnImageAvailableListener() { listener = null }
    }

    /**
     * One JPEG frame, laid out as JPEG images are: a single plane whose buffer is the whole
     * encoded file, with zero row and pixel strides.
     */
    private class JpegImage(private val jpeg: ByteArray, private val w: Int, private val h: Int) : ImageProxy {
        private var crop = Rect(0, 0, w, h)
        /**
         * The timestamp is taken when the image is created, with rotation 0 and an identity
         * matrix.
         */
        private val info = ImmutableImageInfo.create(TagBundle.emptyBundle(), System.nanoTime(), 0, Matrix(), 0)
        override fun close() {}
        override fun getCropRect() = crop
        /**
         * A null crop resets to the full frame.
         */
        override fun setCropRect(rect: Rect?) { crop = rect ?: Rect(0, 0, w, h) }
        override fun getFormat() = ImageFormat.JPEG
        override fun getHeight() = h
        override fun getWidth() = w
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = arrayOf(object : ImageProxy.PlaneProxy {
            override fun getRowStride() = 0
            override fun getPixelStride() = 0
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(jpeg)
        })
        override fun getImageInfo() = info
        /**
         * No android.media.Image backs this frame, so getImage returns null.
         */
        override fun getImage() = null
    }

    /** A [T] that answers the named methods, runs the interface's default methods, and else answers nothing. */
    private inline fun <reified T> fake(vararg answers: Pair<String, (Array<Any?>) -> Any?>): T {
        // Named answers take priority over everything, including equals and hashCode.
        val byName = answers.toMap()
        return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java), InvocationHandler { proxy, m, args ->
            val a = args ?: emptyArray()
            byName[m.name]?.let { return@InvocationHandler it(a) }
            when {
                // equals and hashCode use identity, so a fake is equal only to itself.
                m.name == "equals" -> proxy === a[0]
                m.name == "hashCode" -> System.identityHashCode(proxy)
                // Default interface methods run their own bodies through invokeDefault.
                m.isDefault -> InvocationHandler.invokeDefault(proxy, m, *a)
                else -> nothing(m.returnType)
            }
        }) as T
    }

    /**
     * Primitive return types need a real value, because a null returned for them fails when the
     * proxy unboxes it. Only these exact classes match, so a method declared to return Collection
     * or ArrayList gets null.
     */
    private fun nothing(type: Class<*>): Any? = when (type) {
        java.lang.Boolean.TYPE -> false
        java.lang.Integer.TYPE -> 0
        java.lang.Long.TYPE -> 0L
        java.lang.Float.TYPE -> 0f
        List::class.java -> emptyList<Any>()
        Set::class.java -> emptySet<Any>()
        Map::class.java -> emptyMap<Any, Any>()
        com.google.common.util.concurrent.ListenableFuture::class.java -> Futures.immediateFuture(null)
        else -> null
    }
}
