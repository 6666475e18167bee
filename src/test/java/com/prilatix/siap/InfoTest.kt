/*
 * Exercises the news list and detail screens against the stub. It checks paging on scroll and
 * restart on refresh, the detail of an image item and of a video item with its fullscreen image,
 * and the thumbnail built from several video link forms. Where the app exposes nothing, the tests
 * read private fields by reflection: SwipeRefreshLayout's listener, Glide's request model and the
 * view model's repository. The last test calls InfoPagingSource directly to check the keys it
 * hands out.
 */
package com.prilatix.siap

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.prilatix.siap.data.network.info.InfoPagingSource
import com.prilatix.siap.data.network.info.InfoRepository
import com.prilatix.siap.data.network.info.InfoResponseDto
import com.prilatix.siap.ui.home.HomeActivity
import com.prilatix.siap.ui.home.ImageViewPagerAdapter
import com.prilatix.siap.ui.info.InfoAdapter
import com.prilatix.siap.ui.info.InfoActivity
import com.prilatix.siap.ui.info.InfoDetailActivity
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith

/** News: the paged list, refresh, the detail of an image or a video item, against the stub. */
@RunWith(SiapTestRunner::class)
class InfoTest {
    @Before
    fun setUp() = clearPreferences()

    private fun InfoActivity.list() = findViewById<RecyclerView>(R.id.rv_info)!!

    @Test
    fun listPagesAsItScrollsAndRefreshStartsAgain() {
        val info = start(InfoActivity::class.java)
        // The first load brings at least ten items.
        waitFor("first page") { info.infoAdapter.itemCount >= 10 }
        val first = rows(info.list())[0]
        assertEquals("Air kembali normal", first.findViewById<TextView>(R.id.tv_title)!!.text)
        // Only the first row shows the headline label. The second row hides it.
        assertTrue(first.findViewById<TextView>(R.id.tv_headline)!!.isShown)
        assertFalse(rows(info.list())[1].findViewById<TextView>(R.id.tv_headline)!!.isShown)
        // Each poll scrolls to the last loaded item, which makes paging fetch the next page. 23
        // items means all three pages arrived (10 + 10 + 3, the last page's size checked below).
        waitFor("all three pages") { info.list().scrollToPosition(info.infoAdapter.itemCount - 1); info.infoAdapter.itemCount == 23 }

        var reloads = 0
        // The listener is added after loading has finished, so any count above zero comes from the
        // refresh below.
        info.infoAdapter.addLoadStateListener { if (it.refresh is androidx.paging.LoadState.Loading) reloads++ }
        // The listener is read from SwipeRefreshLayout's private field and called as a swipe would
        // call it, because setRefreshing does not notify it.
        val refresh = info.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Done once a refresh load has started and the spinner has stopped.
        waitFor("loaded again from the first page") { reloads > 0 && !refresh.isRefreshing }
        assertEquals("Air kembali normal", info.infoAdapter.snapshot()[0]!!.title)
    }

    @Test
    fun detailOfAnImageItemAndItsFullscreenImage() {
        val info = start(InfoActivity::class.java)
        rows(info.list())[0].performClick()
        val detail = startedActivity() as InfoDetailActivity
        assertEquals("Air kembali normal", detail.findViewById<TextView>(R.id.tv_title)!!.text)
        // The date is shown as day, abbreviated month and year.
        assertEquals("01-Aug-2026", detail.findViewById<TextView>(R.id.tv_date)!!.text)
        // An image item keeps the video player hidden.
        assertFalse(detail.findViewById<android.view.View>(R.id.youtube_player)!!.isShown)
        val fullscreen = detail.findViewById<android.view.View>(R.id.full_screen_view_container)!!
        detail.tap(R.id.image)
        assertTrue(fullscreen.isShown)
        // The first Back only closes the fullscreen image. The second one finishes the detail
        // screen.
        detail.onBackPressed()
        assertFalse(fullscreen.isShown)
        assertFalse(detail.isFinishing)
        detail.onBackPressed()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aVideoItemShowsThePlayerAndItsThumbnailFromTheVideoId() {
        val home = start(HomeActivity::class.java)
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)!!
        waitFor("headlines") { pager.adapter?.itemCount == 4 }
        // Page 1 is the video headline. It is switched to without animation so it binds at once.
        pager.setCurrentItem(1, false)
        // A lambda, so each call looks up the view holder again until position 1 is bound.
        val page = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView }
        waitFor("video page") { page() != null }
        // Glide keeps its request in a tag on the image view. The request's private model field is
        // what it was asked to load: a thumbnail address built from the video id.
        val request = page()!!.findViewById<ImageView>(R.id.image)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        val model = request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request)
        assertEquals("https://img.youtube.com/vi/Ctm12Vid0Q1/mqdefault.jpg", model)
        page()!!.performClick()
        val detail = startedActivity() as InfoDetailActivity
        assertTrue(detail.findViewById<android.view.View>(R.id.youtube_player)!!.isShown)
        // Even with the player shown, the image opens fullscreen, and Back closes only that.
        detail.tap(R.id.image)
        detail.onBackPressed()
        assertFalse(detail.findViewById<android.view.View>(R.id.full_screen_view_container)!!.isShown)
        assertFalse(detail.isFinishing)
    }

    @Test
    fun aShortVideoLinkOrOneWithMoreParametersBindsItsThumbnail() {
        val home = start(HomeActivity::class.java)
        // Only the link varies between the items this builds.
        val video = { url: String -> InfoResponseDto("1", "", LocalDate.of(2026, 8, 1), "Video", "", "", url, true, "AKTIF", "") }
        val page = ImageViewPagerAdapter("", listOf()).onCreateViewHolder(FrameLayout(home), 0)
        // The extra "&t=30" parameter is not part of the id, so the thumbnail is the same as for
        // the plain link.
        page.setData(video("https://www.youtube.com/watch?v=Ctm12Vid0Q1&t=30"))
        val request = page.itemView.findViewById<ImageView>(R.id.image)!!.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)
        assertEquals("https://img.youtube.com/vi/Ctm12Vid0Q1/mqdefault.jpg", request.javaClass.getDeclaredField("model").apply { isAccessible = true }.get(request))
        // Short links are bound by both the pager page and the list adapter. These lines assert
        // nothing and pass as long as binding does not throw.
        page.setData(video("https://youtu.be/Ctm12Vid0Q1"))
        InfoAdapter().onCreateViewHolder(FrameLayout(home), 0).bind(video("https://youtu.be/Ctm12Vid0Q1"))
    }

    @Test
    fun pagingKeysFollowTheServersPages() = runBlocking {
        val info = start(InfoActivity::class.java)
        // The source uses the same repository the screen uses, so it reaches the stub the same
        // way.
        val repository = (info.viewModelRepository())
        val source = InfoPagingSource(repository)
        // Refresh with a null key loads the first page with load size 10 and no placeholders. It
        // has no previous key and next key 1, so keys are zero-based page numbers.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page
        assertNull(first.prevKey)
        assertEquals(1, first.nextKey)
        // Key 2 is the third and last page. Its 3 items point back to page 1, and the null next
        // key ends the list.
        val last = source.load(PagingSource.LoadParams.Append(2, 10, false)) as PagingSource.LoadResult.Page
        assertEquals(3, last.data.size)
        assertEquals(1, last.prevKey)
        assertNull(last.nextKey)
    }

    /** The InfoRepository the app's Hilt graph gave the screen's view model. */
    private fun InfoActivity.viewModelRepository(): InfoRepository {
        // The provider is scoped to this activity, so it returns the same view model instance the
        // screen uses.
        val vm = androidx.lifecycle.ViewModelProvider(this)[com.prilatix.siap.ui.info.InfoViewModel::class.java]
        return vm.javaClass.getDeclaredField("infoRepository").apply { isAccessible = true }.get(vm) as InfoRepository
    }
}
