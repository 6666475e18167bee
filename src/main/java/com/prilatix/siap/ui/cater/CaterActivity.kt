/*
 * Shows one customer's details and a meter-reading form: the operator takes a meter photo through
 * CameraActivity, types the stand reading and sends both, with GPS coordinates, through
 * CaterViewModel. The activity is its own GPS LocationListener and keeps the latest fix in
 * latitude and longitude. Those values reach the view model only when a photo result comes back,
 * so the coordinates sent are the ones current at photo time. The view model's selfMeterRecord
 * LiveData then drives the progress bar, the sending dialog, a success dialog that finishes with
 * RESULT_OK, or error handling that lets the user send again.
 */
package com.prilatix.siap.ui.cater

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.ActivityCaterBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.camera.CameraActivity
import com.prilatix.siap.ui.dialog.DialogImage
import com.prilatix.siap.ui.dialog.DialogOneButton
import com.prilatix.siap.ui.dialog.DialogYesNo
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class CaterActivity : Hilt_CaterActivity(), LocationListener {
    /**
     * Holds the photo as base64, the coordinates to send and the send state; viewModels keeps it
     * across configuration changes.
     */
    private val viewModel by viewModels<CaterViewModel>()
    /**
     * The "sending" dialog, kept so the selfMeterRecord observer can dismiss it once the state is
     * no longer Loading.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set at the start of onCreate, and every later use depends on it.
     */
    private lateinit var customer: CustomerResponseDto

    lateinit var binding: ActivityCaterBinding
    /**
     * Latest GPS fix. It is 0.0 until the first onLocationChanged, and onProviderDisabled sets it
     * back to 0.0.
     */
    var latitude = 0.0
    var longitude = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Callers must pass a CustomerResponseDto under the "customer" key; the cast throws if the
        // extra is absent or of another type.
        customer = intent.getSerializableExtra("customer") as CustomerResponseDto
        // Stays hidden until a location or provider callback writes a status into it.
        Util.visible(binding.tvLocation, false)

        getLocation()
        initView()

        // The two house views swap visibility on tap, so only one of them shows at a time.
        binding.imgFullHouse.setOnClickListener {
            Util.visible(binding.imgCropHouse, true)
            Util.visible(binding.imgFullHouse, false)
        }

        binding.imgCropHouse.setOnClickListener {
            Util.visible(binding.imgCropHouse, false)
            Util.visible(binding.imgFullHouse, true)
        }


        // Both views load the same URL, built from the base URL plus the customer id; the house
        // drawable shows while loading and on error.
        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.house)
                    .error(R.drawable.house)
            )
            .load(viewModel.getBaseUrl() + "/rpi/customer/house/photo/" + customer.id)
            .into(binding.imgFullHouse)

        Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .placeholder(R.drawable.house)
                    .error(R.drawable.house)
            )
            .load(viewModel.getBaseUrl() + "/rpi/customer/house/photo/" + customer.id)
            .into(binding.imgCropHouse)

        binding.tvNameFullPage.text = customer.name
        binding.tvAddressFullPage.text = customer.address
        binding.tvTypeFullPage.text = customer.type
        binding.tvCustomerIdFullPage.text = customer.id
        binding.tvMeterRecord.setOnClickListener {
            val bottomSheetDialogFragment =
                BottomSheetMeterRecord(customer)
            bottomSheetDialogFragment.show(supportFragmentManager, "MeterRecordActivity")
        }
    }

    /**
     * Without fine-location permission this asks for it with request code 2 and returns;
     * onRequestPermissionsResult calls it again once the permission is granted. With a 0 ms
     * interval and 0 m distance, every GPS fix is delivered.
     */
    private fun getLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                2
            )
            // Updates start from onRequestPermissionsResult once the user grants the permission.
            return
        }
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            0L,
            0f,
            this
        )
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 2 must match the request above. Only the first result is checked because only
        // one permission is asked for.
        if (requestCode == 2 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) getLocation()
    }

    /**
     * Unregisters the listener so the location manager stops calling into a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        (getSystemService(Context.LOCATION_SERVICE) as LocationManager).removeUpdates(this)
    }

    private fun initView() {

        // registerForActivityResult has to run before the activity reaches STARTED; that holds
        // because initView is called from onCreate.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing extra gives the text "null", not null, because toString is called on
                // the nullable value.
                val photoType = result.data?.getStringExtra("photoType").toString()
                val imageUri = result.data?.getStringExtra("imageUri").toString()
                lifecycleScope.launch() {

                    val imgBitmap = BitmapFactory.decodeFile(imageUri)

                    // Copies the current fix, so a photo taken when latitude is -6.2 and longitude
                    // is 106.8 is sent with those values, even if later fixes change the fields.
                    viewModel.latitude = latitude
                    viewModel.longitude = longitude
                    Glide.with(this@CaterActivity)
                        .load(imgBitmap)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(binding.imgResultMeter)

                    // The send button checks whether this string is empty to tell if a photo
                    // exists.
                    viewModel.base64PhotoMeter = Util.convertImageToString(imageUri)
                    binding.btnTakePhoto.text = "Ulangi foto"
                    Util.visible(binding.btnViewPhoto, true)
                }
            }
        }

        binding.btnTakePhoto.setOnClickListener {
            val intent = Intent(this, CameraActivity::class.java)
            intent.putExtra("photoType", "METER")
            launcher.launch(intent)
        }

        binding.btnViewPhoto.setOnClickListener {
            DialogImage(imgBase64 = viewModel.base64PhotoMeter).show(
                supportFragmentManager,
                "DialogImage"
            )
        }

        // Confirming the reset clears the reading, the photo and the saved coordinates. Send then
        // refuses until a new photo comes back, which copies the coordinates again.
        binding.btnReset.setOnClickListener {
            DialogYesNo("Reset Input Data",
                "Apakah anda akan melakukan reset input data catat meter ?",
                "Ya",
                "Tidak",
                {
                    binding.etStandMeter.setText("")
                    viewModel.base64PhotoMeter = ""
                    viewModel.latitude = 0.0
                    viewModel.longitude = 0.0
                    binding.imgResultMeter.setImageDrawable(ActivityCompat.getDrawable(this@CaterActivity, R.drawable.image_not_available))
                    binding.btnTakePhoto.text = "Ambil foto"
                    Util.visible(binding.btnViewPhoto, false)
                },
                {

                }).show(supportFragmentManager, "DialogYesNo")
        }

        viewModel.selfMeterRecord.observe(this) {
            Util.visible(binding.progressbar, it is Resource.Loading)
            // Both Success and Failure close the sending dialog.
            if (it !is Resource.Loading) alertDialog?.dismiss()

            if (it is Resource.Success) {
                DialogOneButton(
                    headerTitle = "Data Terkirim",
                    msgTitle = "Data catat meter berhasil dikirim.",
                    txtButton = "OK",
                    {
                        // An empty result intent with RESULT_OK tells the caller that the record
                        // was sent.
                        val intent = Intent()
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                    ).show(supportFragmentManager, "DialogOneButton")
            }
            else if (it is Resource.Failure){
                // Turns the send button back on, so a failed send can be tried again.
                Util.enable(binding.btnSend, true)
                Util.handleApiError(this, binding.btnSend, it)
            }
        }

        binding.btnSend.setOnClickListener {
            // Checks run in order, photo first and then reading, and the first failure shows a
            // message and stops.
            if (viewModel.base64PhotoMeter == "") {
                AlertDialog.Builder(this).setMessage("Foto meter belum diambil.")
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.show()
                return@setOnClickListener
            } else if (binding.etStandMeter.text.toString().length == 0) {
                AlertDialog.Builder(this).setMessage("Stand meter belum diisi.")
                    .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }.show()
                return@setOnClickListener
            }
            // The dialog and the disabled button block repeat taps until the observer sees a
            // non-Loading state.
            alertDialog = AlertDialog.Builder(this).setMessage("Proses kirim data...").show()
            Util.enable(binding.btnSend, false)

            // Coordinates go as one "lat,lon" string, for example "-6.2,106.8", or "0.0,0.0" after
            // a reset or when no fix was copied.
            viewModel.selfMeterRecord(
                customer.id!!,
                binding.etStandMeter.text.toString().toInt(),
                viewModel.base64PhotoMeter,
                "${viewModel.latitude},${viewModel.longitude}"
            )
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()
    }

    /**
     * Updates the fields that the next photo result copies, and shows them in the label, for
     * example "-6.2 , 106.8".
     */
    override fun onLocationChanged(location: Location) {
        latitude = location.latitude
        longitude = location.longitude

        Util.visible(binding.tvLocation, true)
        binding.tvLocation.text = "$latitude , $longitude"
        binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_on, 0, 0, 0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onProviderDisabled(provider: String) {
        // Zeroing the fix here means a photo taken while GPS is off sends 0.0,0.0.
        latitude = 0.0
        longitude = 0.0
        Util.visible(binding.tvLocation, true)
        binding.tvLocation.text = "Disable GPS"
        binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_off, 0, 0, 0)
    }

    @SuppressLint("MissingSuperCall")
    override fun onProviderEnabled(provider: String) {
        // Tells the user the provider is back on while the next fix is awaited; the fields keep
        // their last values until then.
        Util.visible(binding.tvLocation, true)
        binding.tvLocation.text = "Search current location"
        binding.tvLocation.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_location_on, 0, 0, 0)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
