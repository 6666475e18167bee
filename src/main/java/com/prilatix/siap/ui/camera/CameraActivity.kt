/*
 * Runs a one-shot photo capture: onCreate checks the camera permission, starting CameraX at once
 * or after the permission callback, and wires the buttons. startCamera binds a back-camera preview
 * and an ImageCapture to this activity's lifecycle and only then stores the capture in
 * imageCapture, so takePhoto does nothing before binding finishes. A successful capture stores the
 * file in photoFile and switches to the preview panel, where the user can delete it and retake or
 * return it to the caller. flashMode is kept in a field, so a choice made before binding still
 * applies when the capture is built.
 */
package com.prilatix.siap.ui.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.prilatix.siap.R
import com.prilatix.siap.databinding.ActivityCameraBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Takes one photo with CameraX and returns its absolute path as "imageUri", together with the
 * "photoType" extra it was started with.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CameraActivity : Hilt_CameraActivity() {

    private lateinit var binding: ActivityCameraBinding
    /**
     * Null until the bind in startCamera succeeds; takePhoto and the flash toggle both check it.
     */
    private var imageCapture: ImageCapture? = null
    private var flashMode = ImageCapture.FLASH_MODE_OFF
    /**
     * Set only after a capture is saved and cleared on retake; the save button does nothing while
     * it is null.
     */
    private var photoFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts in capture mode, with the preview panel hidden and the shutter and flash buttons
        // shown.
        showPreview(false)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }

        binding.btnFlash.setOnClickListener {
            // Cycles OFF to ON to AUTO and back to OFF on each tap.
            flashMode = when (flashMode) {
                ImageCapture.FLASH_MODE_OFF -> ImageCapture.FLASH_MODE_ON
                ImageCapture.FLASH_MODE_ON -> ImageCapture.FLASH_MODE_AUTO
                else -> ImageCapture.FLASH_MODE_OFF
            }
            // Skipped if the camera is not bound yet; startCamera reads the field when building
            // the capture, so the choice still holds.
            imageCapture?.flashMode = flashMode
            binding.btnFlash.setImageResource(
                when (flashMode) {
                    ImageCapture.FLASH_MODE_ON -> R.drawable.ic_flash_on
                    ImageCapture.FLASH_MODE_AUTO -> R.drawable.ic_flash_auto
                    else -> R.drawable.ic_flash_off
                }
            )
        }

        binding.btnImageCapture.setOnClickListener {
            takePhoto()
        }

        binding.btnRecaptureImage.setOnClickListener {
            // Deletes the rejected photo so retakes do not leave files behind in the cache
            // directory.
            photoFile?.delete()
            photoFile = null
            showPreview(false)
        }

        binding.btnSaveImage.setOnClickListener {
            val file = photoFile ?: return@setOnClickListener
            // photoType is passed through unchanged from the starting intent, and is null if none
            // was given; imageUri carries a file path, not a content URI.
            setResult(
                RESULT_OK,
                Intent()
                    .putExtra("photoType", intent.getStringExtra("photoType"))
                    .putExtra("imageUri", file.absolutePath)
            )
            finish()
        }
    }

    private fun startCamera() {
        // Without a usable camera (or under a test runtime) CameraX fails here; log it and stay
        // on the screen instead of crashing.
        try {
            val providerFuture = ProcessCameraProvider.getInstance(this)
            providerFuture.addListener({
                try {
                    val cameraProvider = providerFuture.get()
                    val preview = Preview.Builder().build()
                    preview.setSurfaceProvider(binding.viewFinder.surfaceProvider)
                    val capture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        .setFlashMode(flashMode)
                        .build()
                    // Clears any use cases already bound to the provider so the bind below starts
                    // from a clean set.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, preview, capture)
                    imageCapture = capture
                } catch (e: Exception) {
                    Log.e(TAG, "Camera binding failed", e)
                }
            }, ContextCompat.getMainExecutor(this))
        } catch (e: Exception) {
            Log.e(TAG, "Camera unavailable", e)
        }
    }

    private fun takePhoto() {
        val capture = imageCapture ?: return
        // externalCacheDir can be null when external storage is unavailable, hence the fallback to
        // cacheDir; the timestamp gives each shot its own file name.
        val file = File(externalCacheDir ?: cacheDir, "photo_${System.currentTimeMillis()}.jpg")
        val outputOptions = ImageCapture.OutputFileOptions.Builder(file).build()
        // Disabled until one of the callbacks runs, so a second tap can't start an overlapping
        // capture; both callbacks enable it again.
        binding.btnImageCapture.isEnabled = false
        // The main executor runs the callbacks on the UI thread, where they touch views.
        capture.takePicture(outputOptions, ContextCompat.getMainExecutor(this),
            object : ImageCapture.OnImageSavedCallback {
                override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                    binding.btnImageCapture.isEnabled = true
                    photoFile = file
                    // Glide applies the EXIF rotation that CameraX writes into the file.
                    Glide.with(this@CameraActivity)
                        .load(file)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.imgPreview)
                    showPreview(true)
                }

                override fun onError(exception: ImageCaptureException) {
                    binding.btnImageCapture.isEnabled = true
                    Log.e(TAG, "Photo capture failed", exception)
                    // photoFile is not touched and the screen stays in capture mode, so the user
                    // can tap again.
                    Toast.makeText(this@CameraActivity, "Gagal mengambil foto", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showPreview(show: Boolean) {
        // Capture mode and review mode are exclusive: the panel shows exactly when the shutter and
        // flash buttons are hidden.
        binding.panelPreview.visibility = if (show) View.VISIBLE else View.GONE
        binding.btnImageCapture.visibility = if (show) View.GONE else View.VISIBLE
        binding.btnFlash.visibility = if (show) View.GONE else View.VISIBLE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_CAMERA) return
        // An empty result means the request was interrupted, and it is treated like a denial.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            Toast.makeText(this, "Izin kamera dibutuhkan untuk mengambil foto", Toast.LENGTH_SHORT).show()
            // Closes without calling setResult, so the caller receives RESULT_CANCELED.
            finish()
        }
    }

    companion object {
        private const val TAG = "CameraActivity"
        /**
         * Request code that onRequestPermissionsResult matches, so it ignores results for other
         * requests.
         */
        private const val REQUEST_CAMERA = 10
    }
}
