/*
 * Builds the home screen, whose content depends on whether a Customer was passed in the launching
 * intent. onCreate reads that extra, sets the login flag, wires the header and the invoice panel,
 * then observes four view-model LiveData streams (CS phone number, headline images, customer
 * groups, invoice summary) and starts their loads. Groups and the invoice summary are requested
 * only for a logged-in customer. Values kept from those streams (csPhoneNumber, groups) are read
 * by the menu actions built in configureMenu at tap time, so each action sees whatever has arrived
 * by then.
 */
package com.prilatix.siap.ui.home

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.prilatix.siap.R
import com.prilatix.siap.data.local.customer.Customer
import com.prilatix.siap.data.network.Resource
import com.prilatix.siap.data.network.customer.CustomerResponseDto
import com.prilatix.siap.databinding.ActivityHomeBinding
import com.prilatix.siap.ui.Util
import com.prilatix.siap.ui.cater.CaterActivity
import com.prilatix.siap.ui.cater.CustomerCaterActivity
import com.prilatix.siap.ui.customer.CustomerActivity
import com.prilatix.siap.ui.dialog.DialogYesNo
import com.prilatix.siap.ui.info.InfoActivity
import com.prilatix.siap.ui.invoice.InvoiceActivity
import com.prilatix.siap.ui.login.LoginActivity
import com.prilatix.siap.ui.profile.ProfileActivity
import com.prilatix.siap.ui.setting.SettingActivity
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable

/**
 * Hilt injects this activity, and the view model comes from the viewModels delegate, so it is
 * scoped to the activity and survives configuration changes.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class HomeActivity : Hilt_HomeActivity() {
    private lateinit var binding: ActivityHomeBinding
    private val viewModel: HomeViewModel by viewModels()
    private lateinit var imageViewPagerAdapter: ImageViewPagerAdapter
    /**
     * Set once in onCreate from whether the customer extra is present; it decides which header
     * views show, which loads run and which menu entries remain.
     */
    private var isLogin: Boolean = false
    /**
     * Starts empty and is replaced only when customerGroupList succeeds; the meter-reading action
     * branches on emptiness, so a tap before the load finishes takes the single-customer path.
     */
    private var groups: List<CustomerResponseDto> = ArrayList()
    /**
     * Stays empty until the view model reports success; the Chat action builds its link from
     * whatever value this holds when the user confirms.
     */
    var csPhoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // API 33+ uses the typed overload; older versions cast the untyped result, and when the
        // extra is absent the cast of null to Customer throws, which the catch turns into null.
        val customer = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("customer", Customer::class.java)
        } else {
            try { intent.getSerializableExtra("customer") as Customer } catch (e: Exception) { null }
        }

        isLogin = customer != null

        if (isLogin) {
            // The non-null assertion holds here because isLogin is true only when customer is
            // non-null.
            binding.tvCustomerName.text = customer!!.name
            binding.tvWelcome.text = "Selamat datang"
            Util.visible(binding.btnLogin, false)
            Util.visible(binding.imgUser, true)
            Util.visible(binding.tvShowHide, true)

        } else {
            binding.tvCustomerName.text = "Silahkan Login Dahulu"
            binding.tvWelcome.text = "Selamat datang di SIAP PDAM"
            Util.visible(binding.btnLogin, true)
            // Guests get a login button that starts LoginActivity without finishing this screen.
            binding.btnLogin.setOnClickListener {
                val anIntent = Intent(this, LoginActivity::class.java)
                startActivity(anIntent)
            }
            Util.visible(binding.imgUser, false)
            Util.visible(binding.tvShowHide, false)
        }

        // The toggle reads its state from its own label: "show" expands the invoice panel and
        // switches label and arrow to "hide", while any other text collapses it, so the label set
        // in the layout decides the starting state.
        binding.tvShowHide.setOnClickListener {
            if(binding.tvShowHide.text.toString() == "show") {
                Util.visible(binding.panelInvoice, true)
                binding.tvShowHide.text = "hide"
                binding.tvShowHide.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_mini_up, 0)
            } else {
                Util.visible(binding.panelInvoice, false)
                binding.tvShowHide.text = "show"
                binding.tvShowHide.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_mini_down, 0)
            }
        }

        binding.tvDetailInvoice.setOnClickListener {
            // For guests customer is null, so tapping the detail link does nothing.
            customer?.let { showInvoice(it) }
        }

        // The token request is asynchronous; its result reaches the view model later through the
        // completion listener.
        getCurrentFirebaseToken()

        configureMenu(customer)

        // Only a Success updates the field; loading and failure states keep the previous value.
        viewModel.csPhoneNumber.observe(this) {
            when(it) {
                is Resource.Success -> {
                    csPhoneNumber = it.value
                }
                else -> {}
            }
        }
        viewModel.getCsPhoneNumber()

        viewModel.infoList.observe(this) {
            when(it) {
                is Resource.Success -> {
                    // ImageSlider
                    imageViewPagerAdapter = ImageViewPagerAdapter(viewModel.getBaseUrl(), it.value)
                    // Each successful headline result builds a new adapter and runs setUpViewPager
                    // again, which attaches the indicator and registers another page-change
                    // callback.
                    setUpViewPager()
                }

                is Resource.Failure -> {
                    Util.handleApiError(this, binding.viewPager, it)
                }

                else -> { }
            }
        }
        viewModel.getHeadline()

        viewModel.customerGroupList.observe(this) {
            when(it) {
                is Resource.Success -> {
                    groups = it.value
                }
                is Resource.Failure -> {
                    Util.handleApiError(this, binding.viewPager, it)
                }
                else -> { }
            }
        }

        viewModel.summaryInvoice.observe(this) {
            when(it) {
                is Resource.Success -> {
                    val invoice = it.value
                    // The label shows one less than the reported month count: month 3 gives "2
                    // bulan", month 1 gives "0 bulan", and 0 or below gives "-".
                    val month = if(invoice.month > 0) "${invoice.month - 1} bulan" else "-"
                    // The total is turned into a string before formatting and is prefixed with "Rp
                    // ".
                    binding.tvTotalInvoice.text = "Rp " + Util.formatString(invoice.total.toString())
                    binding.tvTotalMonth.text = month
                }
                is Resource.Failure -> {
                    // On failure both fields are reset to "-" before the error is handled, so
                    // stale figures are not left on screen.
                    binding.tvTotalInvoice.text = "-"
                    binding.tvTotalMonth.text = "-"
                    Util.handleApiError(this, binding.viewPager, it)
                }
                else -> { }
            }
        }

        // Guests never trigger these two loads, so the group and summary observers stay idle for
        // them.
        if (isLogin) {
            viewModel.getGroup()
            viewModel.getSummaryInvoice()
        }
    }

    /**
     * Copies the Customer fields into a CustomerResponseDto in constructor order and passes it as
     * the "customer" extra, the same shape the meter-reading action builds when there are no
     * groups.
     */
    private fun showInvoice(customer: Customer) {
        val customerDto = CustomerResponseDto(
            customer.id, customer.controlNumber, customer.name, customer.address,
            customer.phone, customer.type, customer.regionCode, customer.regionName)

        val anIntent = Intent(this, InvoiceActivity::class.java)
        anIntent.putExtra("customer", customerDto)
        startActivity(anIntent)
    }


    private fun setUpViewPager() {
        binding.viewPager.adapter = imageViewPagerAdapter
        binding.circleIndicator.setViewPager(binding.viewPager)
        // The callback only calls super, so page selection has no effect beyond the indicator.
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.viewPager.unregisterOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {})
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    private fun getCurrentFirebaseToken() {
        // A failed token task is dropped without retry; on success the token is sent together with
        // the version string from resources.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val token: String = task.result
            viewModel.updateFirebaseToken(token, resources.getString(R.string.version))
        })
    }


    /**
     * getPackageInfo throws NameNotFoundException for an unknown package, which is logged and
     * turned into false; any other exception propagates.
     */
    internal fun appInstalledOrNot(packageName: String): Boolean {
        try {
            val packageManager: PackageManager = getPackageManager()
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("HomeActivity", e.message!!)
            return false
        }
    }

    /**
     * Declared as var because guest filtering replaces it with a new list.
     */
    private var menuList = mutableListOf<MenuModel>()
    /**
     * Profil and Pengaturan, whose actions dereference customer with !!, are the only entries
     * built with true as the final argument.
     */
    private fun configureMenu(customer: Customer?) {
        // Guests open CustomerActivity with no extras; a logged-in user also passes the customer
        // and the group list as it stands when the entry is tapped.
        menuList.add(
            MenuModel("Tagihan", R.drawable.ic_tagihan,
                action = {
                    val anIntent = Intent(this, CustomerActivity::class.java)

                    if (isLogin) {
                        anIntent.putExtra("customer", customer!! as Serializable)
                        anIntent.putExtra("groups", groups as Serializable)
                    }

                    startActivity(anIntent)
                }, false)
        )

        menuList.add(
            MenuModel("Catat Meter Mandiri", R.drawable.ic_catat_mandiri,
                action = {
                    if (isLogin) {
                        // With no groups loaded, CaterActivity receives a DTO of the single
                        // customer; otherwise CustomerCaterActivity receives the Customer plus the
                        // group list.
                        if(groups.isEmpty()) {
                            val customerDto = CustomerResponseDto(
                                customer!!.id, customer.controlNumber, customer.name, customer.address,
                                customer.phone, customer.type, customer.regionCode, customer.regionName)

                            val anIntent = Intent(this, CaterActivity::class.java)
                            anIntent.putExtra("customer", customerDto)
                            startActivity(anIntent)
                        } else {
                            val anIntent = Intent(this, CustomerCaterActivity::class.java)
                            anIntent.putExtra("customer", customer!! as Serializable)
                            anIntent.putExtra("groups", groups as Serializable)
                            startActivity(anIntent)
                        }
                    } else {
                        // show confirmation dialog first
                        DialogYesNo("Konfirmasi", "Untuk melakukan proses catat meter mandiri silahkan login terlebih dahulu. Login sekarang?", "Ya", "Tidak",
                            action = {
                                val anIntent = Intent(this, LoginActivity::class.java)
                                startActivity(anIntent)
                            },
                            cancelAction = {}
                        ).show(supportFragmentManager, "DialogYesNo")
                    }
                }, false)
        )

        menuList.add(
            MenuModel("Berita Informasi", R.drawable.ic_info_new,
                action = {
                    val anIntent = Intent(this, InfoActivity::class.java)
                    startActivity(anIntent)
                }, false)
        )

        menuList.add(
            MenuModel("Profil", R.drawable.ic_profile,
                action = {
                    val anIntent = Intent(this, ProfileActivity::class.java)
                    anIntent.putExtra("customer", customer!! as Serializable)
                    startActivity(anIntent)
                }, true)
        )

        menuList.add(
            MenuModel("Pengaturan", R.drawable.ic_setting_new,
                action = {
                    val anIntent = Intent(this, SettingActivity::class.java)
                    anIntent.putExtra("customer", customer!! as Serializable)
                    startActivity(anIntent)
                }, true)
        )

        menuList.add(
            MenuModel("Chat", R.drawable.ic_chat_new,
                action = {
                    DialogYesNo("Konfirmasi", "Apakah anda ingin membuka chat WhatsApp dengan CS?", "Ya", "Tidak",
                        action = {
                            val isWhatsappInstalled = appInstalledOrNot("com.whatsapp")
                            if (isWhatsappInstalled) {
                                val sendIntent = Intent(Intent.ACTION_VIEW)
                                // The phone number is concatenated without encoding, and the text
                                // parameter is left empty.
                                val url = "http://api.whatsapp.com/send?phone=" + csPhoneNumber + "&text="
                                sendIntent.data = Uri.parse(url)
                                startActivity(sendIntent)
                            } else {
                                Toast.makeText(this, "Maaf, aplikasi WhatsApp tidak terinstall.", Toast.LENGTH_SHORT).show()
                            }
                        },
                        cancelAction = {}
                    ).show(supportFragmentManager, "DialogYesNo")
                }, false)
        )

        // filter for login
        if (!isLogin) {
            // For guests, only entries whose requiredLogin is false are kept, so the order of the
            // remaining items is unchanged.
            val filteredList = menuList.filter { item -> !item.requiredLogin }
            menuList = filteredList.toMutableList()
        }

        // The adapter receives the final list once; later changes to isLogin or groups do not
        // rebuild it.
        val adapter = MenuAdapter()
        adapter.setMenuList(menuList)

        binding.rvMenu.adapter = adapter
    }
}
