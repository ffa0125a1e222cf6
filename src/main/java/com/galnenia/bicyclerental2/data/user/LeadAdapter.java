/*
 * Supplies three full-screen guide images to a ViewPager. For each page it creates a new
 * ImageView, adds it to the container and returns the view itself as the page key. destroyItem
 * removes that same view, and isViewFromObject matches pages by identity.
 */
package com.galnenia.bicyclerental2.data.user;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.galnenia.bicyclerental2.R;

public class LeadAdapter extends PagerAdapter {
    @Override
    public Object instantiateItem(ViewGroup container,int position) {
        ImageView imageView=new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only positions 0 to 2 get a background image. Because getCount returns 3, the ViewPager
        // never asks for any other position.
        switch (position) {
            case 0:
                imageView.setBackgroundResource(R.drawable.guide_one);
                break;
            case 1:
                imageView.setBackgroundResource(R.drawable.guide_two);
                break;
            case 2:
                imageView.setBackgroundResource(R.drawable.guide_three);
                break;
        }
        // The adapter must add the page to the container itself. The ViewPager does not add the
        // returned object for it.
        container.addView(imageView);
        return imageView;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ImageView)object);
    }
    @Override
    public int getCount() {
        return 3;
    }
    @Override
    public boolean isViewFromObject(View view,Object object) {
        // An identity check is enough because instantiateItem returns the page view as its own
        // key.
        return view==object;
    }
}
