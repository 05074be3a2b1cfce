// Stand-in for the GlideSlider image-slider library, written from the app's callers
// (kiosk/KiosIntro and layout kios_intro_main); it is not the original library.
package com.glide.slider.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.glide.slider.library.indicators.PagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the given image URLs one after another in a ViewPager and moves to the next one on a
 * timer while the view is on screen, so a kiosk cycles through the office's pictures unattended.
 */
public class SliderLayout extends FrameLayout {
    private static final long PERIOD_MS = 4000;

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PagerIndicator indicator;

    /** Wraps back to the first picture after the last one. */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (urls.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
            }
            handler.postDelayed(this, PERIOD_MS);
        }
    };

    public SliderLayout(Context context) {
        this(context, null);
    }

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        // ViewPager keeps its page in saved state under its id, so it needs one.
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrentPage(position);
                // A swipe by hand restarts the wait, so the next picture gets its full time.
                restartTimer();
            }
        });
    }

    /** Replaces the pictures; an empty list leaves the slider blank. */
    public void setImages(List<String> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        pager.setAdapter(new ImageAdapter());
        if (indicator != null) {
            indicator.setPageCount(urls.size());
            indicator.setCurrentPage(0);
        }
        restartTimer();
    }

    /** The dots follow the page shown. */
    public void setIndicator(PagerIndicator pagerIndicator) {
        indicator = pagerIndicator;
        indicator.setPageCount(urls.size());
        indicator.setCurrentPage(pager.getCurrentItem());
    }

    private void restartTimer() {
        handler.removeCallbacks(next);
        if (isAttachedToWindow()) handler.postDelayed(next, PERIOD_MS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartTimer();
    }

    /** Stops the timer so a closed screen is not kept alive by it. */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(iv, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(iv).load(urls.get(position)).centerCrop().into(iv);
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
