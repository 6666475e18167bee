/*
 * Shows one info item passed in the launching intent: it loads the item's image with Glide from
 * the view model's base URL, can embed a YouTube player for the item's video, and fills in the
 * title, date and description. One shared fullscreen container holds either a copy of the tapped
 * image or the player's fullscreen view. isFullscreen and isYouTubeContainer track which of these
 * is showing, so that exitFullScreen and the back key can restore the normal layout.
 */
package com.prilatix.siap.ui.info

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.prilatix.siap.R
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.databinding.ActivityInfoDetailBinding
import com.prilatix.siap.ui.Util.visible
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint
import java.time.format.DateTimeFormatter

@AndroidEntryPoint(AppCompatActivity::class)
class InfoDetailActivity : Hilt_InfoDetailActivity() {

    private lateinit var binding: ActivityInfoDetailBinding
    private val viewModel : InfoViewModel by viewModels()
    /**
     * Set while the image or the video fills the fullscreen container; back then closes that view
     * instead of the screen.
     */
    private var isFullscreen = false
    /**
     * True only when the item has a non-empty video URL; exitFullScreen uses it to decide whether
     * to show the inline player again.
     */
    private var isYouTubeContainer = false
    /**
     * Assigned in onReady and read before that would throw; onBackPressed reads it only after the
     * inline player was hidden by onEnterFullscreen.
     */
    private lateinit var youTubePlayer: YouTubePlayer
    private lateinit var fullScreenImage : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInfoDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The cast throws if the extra is missing or holds another type.
        val info = intent.getSerializableExtra("info") as InfoResponseDto

        info.imageUrl?.run {
            if (isNotEmpty()) {
                Glide.with(binding.root.context)
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_pdam)
                            .error(R.drawable.logo_pdam)
                    )
                    .load(viewModel.getBaseUrl() + "/image" + info.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.image)
            }
        }

        info.videoUrl?.run {
            if (isNotEmpty()) {
                isYouTubeContainer = true
                visible(binding.youtubePlayer, true)
                // Lets the player view follow the activity's lifecycle.
                lifecycle.addObserver(binding.youtubePlayer)

                binding.youtubePlayer.addFullscreenListener(object : FullscreenListener {
                    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                        isFullscreen = true
                        // The inline player is hidden while its fullscreen view sits in the
                        // container; onBackPressed checks for GONE to tell video fullscreen from
                        // image fullscreen.
                        binding.youtubePlayer.visibility = View.GONE
                        visible(binding.fullScreenViewContainer, true)
                        binding.fullScreenViewContainer.addView(fullscreenView)
                    }

                    override fun onExitFullscreen() {
                        exitFullScreen()
                    }
                })

                val listener: AbstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        this@InfoDetailActivity.youTubePlayer = youTubePlayer

                        // Keep only the video id that follows "=" in the link
                        val newUrl = when {
                            info.videoUrl.contains("=") -> {
                                val startIndex = info.videoUrl.indexOf("=")
                                // The substring starts at the "=", replace removes it and any
                                // later "=", and further parameters are dropped; e.g.
                                // "watch?v=abc123&t=30" becomes "abc123". Text with no "=" is
                                // loaded unchanged.
                                info.videoUrl.substring(startIndex).replace("=", "").substringBefore("&")
                            }
                            else -> {
                                info.videoUrl
                            }
                        }

                        youTubePlayer.loadVideo(newUrl, 0f)
                    }
                }

                val option = IFramePlayerOptions.Builder()
                    .controls(1)
                    .fullscreen(1)
                    .build()

                binding.youtubePlayer.run {
                    // Automatic initialization must be off for initialize to be called by hand
                    // with these options (controls and fullscreen button enabled).
                    enableAutomaticInitialization = false
                    initialize(listener, option)
                }
            }
        }

        binding.image.setOnClickListener {
            isFullscreen = true
            // Each tap makes a new ImageView that reuses the drawable already in the inline image,
            // so nothing is loaded again; exitFullScreen removes it with removeAllViews.
            fullScreenImage = ImageView(this)

            fullScreenImage.setImageDrawable(binding.image.drawable)
            binding.fullScreenViewContainer.addView(fullScreenImage)

            visible(binding.fullScreenViewContainer, true)
        }
        
        binding.tvTitle.text = info.title
        // Gives a two-digit day, the short month name in the default locale and a four-digit year,
        // joined by dashes.
        binding.tvDate.text = info.date.format(DateTimeFormatter.ofPattern("dd-MMM-yyyy"))
        binding.tvDescription.text = info.description

        binding.btnBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Called from the player's onExitFullscreen and from back while an image is shown. It clears
     * the flag, shows the inline player again when there is a video, then hides and empties the
     * container, which drops whichever view was added.
     */
    fun exitFullScreen() {
        isFullscreen = false
        if (isYouTubeContainer) {
            binding.youtubePlayer.visibility = View.VISIBLE
        }

        visible(binding.fullScreenViewContainer, false)
        binding.fullScreenViewContainer.removeAllViews()
    }

    /**
     * For the video's fullscreen (the player is hidden then), toggling fullscreen makes the player
     * call onExitFullscreen, which runs exitFullScreen. Images are closed directly.
     */
    override fun onBackPressed() {
        if (isFullscreen) {
            if (isYouTubeContainer && binding.youtubePlayer.visibility == View.GONE) {
                youTubePlayer.toggleFullscreen()
            } else {
                exitFullScreen()
            }
        } else {
            super.onBackPressed()
            finish()
        }
    }
}
