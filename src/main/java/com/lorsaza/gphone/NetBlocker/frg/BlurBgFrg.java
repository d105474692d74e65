/*
 * Fragment that shows a blurred, shaded copy of a supplied bitmap, using two stacked ImageViews
 * and a shade view from blur_bg_frg. applyBlur crops, scales and blurs the bitmap into the hidden
 * back layer, then cross-fades it over the front layer with either platform animators or the
 * compat animator builder. While a fade runs, transitioning stays set and new requests wait in
 * pendingBlur. swapLayers must run to end the fade: it recycles the old front bitmap, swaps the
 * two layer references, clears the flag and replays the waiting request.
 */
package com.lorsaza.gphone.NetBlocker.frg;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

import com.lorsaza.gphone.NetBlocker.R;
import com.lorsaza.gphone.NetBlocker.wnd.PrefWnd;

import unnamed.AnimatorChildNode;
import unnamed.AnimatorNode;
import unnamed.AnimatorPlayState;
import unnamed.AnimatorSetBuilder;
import unnamed.BaseAbstractHolder;
import unnamed.BaseSherlockActivity;
import unnamed.BlurAnimatorListener;
import unnamed.BlurTransitionListener;
import unnamed.FastBlur;
import unnamed.ObjectAnimatorCompat;

public class BlurBgFrg extends BaseAbstractHolder {
	private static final String TAG = BlurBgFrg.class.getSimpleName();
	private ImageView backImage;
	private ImageView frontImage;
	private View shaderView;
	private Interpolator interpolator;
	private boolean animateChanges;
	private boolean transitioning;
	/**
	 * Hash of the last bitmap blurred, or -1 after the front image was cleared; it stays 0 before
	 * any blur, and it stops the same bitmap from being blurred twice in a row.
	 */
	private BitmapDrawable pendingBlur;
	private int pendingAlpha;
	private int lastBitmapHash;
	private int iconSize;
	private int animDuration;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.blur_bg_frg, container, false);
		shaderView = v.findViewById(R.id.shader);
		frontImage = (ImageView) v.findViewById(R.id.icon1);
		backImage = (ImageView) v.findViewById(R.id.icon2);
		frontImage.setVisibility(View.VISIBLE);
		backImage.setVisibility(View.INVISIBLE);

		Resources resources = v.getContext().getResources();
		iconSize = resources.getDimensionPixelSize(android.R.dimen.app_icon_size);
		transitioning = false;
		// When true applyBlur uses ObjectAnimator, otherwise the compat builder.
		animateChanges = PrefWnd.hasNativeAnimator();
		animDuration = getResources().getInteger(android.R.integer.config_longAnimTime);
		// Each fade lasts twice the platform long animation time.
		animDuration *= 2;

		interpolator = new DecelerateInterpolator();
		return v;
	}

	public final void applyBlur(BitmapDrawable drawable, int alpha) {
		if (null == drawable) {
			return;
		}
		BaseSherlockActivity act = (BaseSherlockActivity) getActivity();
		if (null == act) {
			return;
		}
		if (transitioning) { // still in transition, queue and wait for new call
			// Only the latest request is kept, so an earlier waiting drawable and alpha are
			// overwritten.
			pendingBlur = drawable;
			pendingAlpha = alpha;
			return;
		}
		// The shade is set before the blur checks, so it changes even when no new blur follows.
		shaderView.setBackgroundColor(Color.argb(alpha, 0, 0, 0));
		if (alpha > 240) { // shade nearly opaque, drop the blurred image
			// Resetting the hash makes the next call blur again, even with the bitmap that was
			// shown before.
			if (-1 != lastBitmapHash) {
				lastBitmapHash = -1;
				frontImage.setImageBitmap(null);
			}
			return;
		}
		Bitmap originalBitmap = drawable.getBitmap();
		if (originalBitmap == null) {
			return;
		}
		int hash = originalBitmap.hashCode();
		// Same bitmap as the last blur, so only the shade changed.
		if (lastBitmapHash == hash) {
			return;
		}

		Bitmap shrunk = scaleAndCrop(originalBitmap);

		Bitmap blurredBitmap = FastBlur.blur(act, shrunk);
		// scaleAndCrop returns its input when cropping fails, and that bitmap belongs to the
		// caller, so only a new copy is recycled.
		if (shrunk != originalBitmap) {
			shrunk.recycle();
		}
		if (null == blurredBitmap) {
			return;
		}

		// Hash and flag are set only once a blurred bitmap exists, so a failed blur starts no
		// transition.
		lastBitmapHash = hash;
		transitioning = true;
		BitmapDrawable b = new BitmapDrawable(backImage.getContext()
				.getResources(), blurredBitmap);
		b.setFilterBitmap(true);
		b.setDither(true);
		// The back layer fades from alpha 0 to 1 while the front fades from 1 to 0.
		backImage.setImageDrawable(b);

		if (animateChanges) {
			AnimatorSet set = new AnimatorSet();
			ObjectAnimator animator1 = ObjectAnimator.ofFloat(backImage,
					View.ALPHA, 0.0f, 1.0f);
			ObjectAnimator animator2 = ObjectAnimator.ofFloat(frontImage,
					View.ALPHA, 1.0f, 0.0f);
			set.play(animator1).with(animator2);
			set.setInterpolator(interpolator);
			set.setDuration(animDuration);
			set.addListener(new BlurAnimatorListener(this));
			set.start();
		} else {
			AnimatorSetBuilder builder = new AnimatorSetBuilder();
			builder.needsSort = true;
			AnimatorPlayState backPlay = new AnimatorPlayState(
					builder, ObjectAnimatorCompat.ofFloat(backImage, "alpha", 0.0f,
							1.0f));
			ObjectAnimatorCompat frontFade = ObjectAnimatorCompat.ofFloat(frontImage,
					"alpha", 1.0f, 0.0f);
			// the front layer fades out together with the back layer fading in
			AnimatorNode frontNode = AnimatorSetBuilder.getNodeMap(
					backPlay.animatorSet).get(frontFade);
			// The fade-out is added to the builder's node map and node list unless it is already
			// there, and is then tied to the fade-in's current node.
			if (frontNode == null) {
				frontNode = new AnimatorNode(frontFade);
				AnimatorSetBuilder.getNodeMap(
						backPlay.animatorSet).put(frontFade, frontNode);
				AnimatorSetBuilder.getNodes(backPlay.animatorSet).add(
						frontNode);
			}
			frontNode.addDependency(new AnimatorChildNode(
					backPlay.currentNode, 0));

			builder.setInterpolator(interpolator);
			builder.setDuration(animDuration);
			builder.addListener(new BlurTransitionListener(this));
			builder.start();
		}
	}

	/**
	 * Keeps the middle half of the bitmap in each direction, rounds each side down to a multiple
	 * of 4, and scales by the larger of iconSize/width and iconSize/height, both taken from the
	 * full size. Example: a 400x200 bitmap with iconSize 48 gives scale max(0.12, 0.24) = 0.24,
	 * origin (100, 50), a 200x100 block and a 48x24 result. If createBitmap throws, for instance
	 * when a 3-pixel side rounds to 0, the input comes back unchanged.
	 */
	private Bitmap scaleAndCrop(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// scale to fill whole icon area
		float scaleW = iconSize / (float) width;
		float scaleH = iconSize / (float) height;
		float scale = Math.max(scaleW, scaleH);

		Matrix scaleMat = new Matrix();
		scaleMat.setScale(scale, scale);

		try {
			int cutW = width / 4;
			int cutH = height / 4;
			int blockW = (width - cutW - cutW);
			blockW = (blockW / 4) * 4;
			int blockH = (height - cutH - cutH);
			blockH = (blockH / 4) * 4;
			bitmap = Bitmap.createBitmap(bitmap, cutW, cutH, blockW,
					blockH, scaleMat, false);
		} catch (Exception e) {
			return bitmap;
		}
		return bitmap;
	}

	/**
	 * Ends a transition by hiding and emptying the faded-out front layer and recycling its bitmap,
	 * then swapping the references so the faded-in layer becomes the front. The new back layer
	 * keeps alpha 0 and stays invisible until revealBackLayer runs. transitioning is cleared
	 * before the replay so that applyBlur starts a fade instead of queuing the request again.
	 */
	public static void swapLayers(BlurBgFrg me) {
		me.frontImage.setVisibility(View.INVISIBLE);
		Drawable d = me.frontImage.getDrawable();
		me.frontImage.setImageDrawable(null);
		if (d != null && d instanceof BitmapDrawable) {
			Bitmap b = ((BitmapDrawable) d).getBitmap();
			if (b != null && !b.isRecycled()) {
				b.recycle();
			}
		}
		ImageView temp = me.frontImage;
		me.frontImage = me.backImage;
		me.backImage = temp;

		me.transitioning = false;
		if (me.pendingBlur != null) {
			BitmapDrawable pendingDrawable = me.pendingBlur;
			me.pendingBlur = null;
			me.applyBlur(pendingDrawable, me.pendingAlpha);
		}
	}

	/**
	 * The back layer starts invisible and is hidden again by every swap, so this call makes its
	 * fade-in show.
	 */
	public static void revealBackLayer(BlurBgFrg me) {
		me.backImage.setVisibility(View.VISIBLE);
	}

}
