/*
 * Wraps a drawable with zero inset and draws it shifted sideways by offsetRatio × width × scale,
 * mirrored for right-to-left layouts. setScale stores the factor and requests a redraw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;

final class MirroredInsetDrawable extends InsetDrawable implements
		Drawable.Callback {
	final DrawerToggle host;
	float offsetRatio;
	float scale;
	private final boolean supportsMirror = android.os.Build.VERSION.SDK_INT > 18;
	private final Rect bounds = new Rect();

	MirroredInsetDrawable(DrawerToggle host,
			Drawable drawable) {
		super(drawable, 0);
		this.host = host;
	}

	public final void setScale(float scale) {
		this.scale = scale;
		invalidateSelf();
	}

	@Override
	public final void draw(Canvas canvas) {
		copyBounds(this.bounds);

		// save and restore keep the translation and mirroring from reaching later drawing on the
		// same canvas.
		canvas.save();
		// layout direction 1 is right-to-left
		boolean flip = ViewCompat.getLayoutDirection(this.host.activity
				.getWindow().getDecorView()) == 1;
		int flipSign = flip ? -1 : 1;
		int width = this.bounds.width();
		// Example: width 48, offsetRatio 0.5 and scale 1 move the drawing 24 px left in
		// left-to-right layouts and 24 px right when flipped.
		canvas.translate(flipSign * (-this.offsetRatio * width * this.scale), 0.0f);

		// older platforms do not mirror the drawable automatically
		if ((flip) && (!this.supportsMirror)) {
			canvas.translate(width, 0.0f);
			canvas.scale(-1.0f, 1.0f);
		}

		super.draw(canvas);
		canvas.restore();
	}

}
