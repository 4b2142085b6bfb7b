package com.video.lizhi.community.list;

class PageJumpRunnable implements Runnable {
    final BannerPageChangeListener pageListener;
    final int position;

    PageJumpRunnable(BannerPageChangeListener listener, int position) {
        pageListener = listener;
        this.position = position;
    }

    @Override
    public void run() {
        // The first and last pages are padding copies; jump to the real page without animation
        if (this.position == 0) {
            // With n real images the pager holds n+2 pages. Position 0 mirrors page n, so with n=3
            // it jumps to 3.
            pageListener.owner.bannerPager.setCurrentItem(pageListener.dispatchInfo.getPlate_image().size(), false);
        } else if (this.position == pageListener.dispatchInfo.getPlate_image().size() + 1) {
            // Position n+1 mirrors the first real page, which is at 1.
            pageListener.owner.bannerPager.setCurrentItem(1, false);
        }
    }
}
