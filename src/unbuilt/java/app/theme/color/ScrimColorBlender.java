/*
 * Tints colors toward a theme scrim color by an amount that grows with elevation. The Context
 * constructor reads an enable flag, the scrim, overlay and opaque colors, and the screen density
 * from the theme. blendIfEnabled blends only colors matching the opaque color, and only when the
 * flag is set.
 */
package app.theme.color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import app.resources2.ScrimAttrs;
import attrs.AttributeResolver;
import colors.ColorResolver;

public class ScrimColorBlender {
	/**
	 * 0.02 × 255 = 5.1, which rounds to an alpha of 5.
	 */
	private static final int overlayAlpha = (int) Math.round(0.02 * 255);
	private final boolean enabled;
	private final int scrimColor;
	private final int overlayColor;
	private final int opaqueColor;
	private final float density;

	public ScrimColorBlender(Context context) {
		this(AttributeResolver.resolveBoolean(context, ScrimAttrs.ENABLED, false),
			ColorResolver.resolveInt(context, ScrimAttrs.SCRIM_COLOR, 0),
			ColorResolver.resolveInt(context, ScrimAttrs.OVERLAY_COLOR, 0),
			ColorResolver.resolveInt(context, ScrimAttrs.OPAQUE_COLOR, 0),
			context.getResources().getDisplayMetrics().density);
	}

	public ScrimColorBlender(boolean enabled, int scrimColor, int overlayColor, int opaqueColor, float density) {
		this.enabled = enabled;
		this.scrimColor = scrimColor;
		this.overlayColor = overlayColor;
		this.opaqueColor = opaqueColor;
		this.density = density;
	}

	private boolean matchesOpaqueColor(int color) {
		// Forces alpha to 255 before comparing, so a translucent copy of the opaque color still
		// matches.
		return ColorUtils.setAlphaComponent(color, 255) == opaqueColor;
	}

	/**
	 * Example: 8px at density 2 is 4dp, and ln(1 + 4) ≈ 1.609, so the result is (2 + 7.24) / 100 ≈
	 * 0.092. A zero or negative elevation or density returns 0.
	 */
	public float calculateScrimAlpha(float elevation) {
		if (density <= 0f || elevation <= 0f) {
			return 0f;
		}

		// Grows logarithmically with the elevation in dp, capped at fully opaque.
		float x = elevation / density;
		return Math.min((2f + 4.5f * (float) Math.log1p(x)) / 100f, 1f);
	}

	public int blendColor(int color, float elevation) {
		float alpha = calculateScrimAlpha(elevation);
		int originalAlpha = Color.alpha(color);
		// The color is blended at full opacity so its own alpha does not affect the mix; the
		// original alpha is restored at the end.
		int scrimBlended = ColorResolver.blend(ColorUtils.setAlphaComponent(color, 255), scrimColor, alpha);

		// The faint overlay is added only when some scrim was applied and the overlay color is
		// nonzero.
		if (alpha > 0f && overlayColor != 0) {
			scrimBlended = ColorResolver.compositeColors(scrimBlended, ColorUtils.setAlphaComponent(overlayColor, overlayAlpha));
		}

		return ColorUtils.setAlphaComponent(scrimBlended, originalAlpha);
	}

	public int blendIfEnabled(int color, float elevation) {
		return enabled && matchesOpaqueColor(color) ? blendColor(color, elevation) : color;
	}

	public boolean isEnabled() {
		return enabled;
	}

}
