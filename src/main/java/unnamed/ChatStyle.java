/*
 * Groups a chat screen's look into four immutable style objects under one ChatStyle holder; most
 * of their fields are Android resource IDs, and every value is fixed at construction. Each nested
 * style constructor takes a trailing bit mask. For each set bit, it swaps the caller's argument
 * for a default from R.drawable, R.dimen or R.color, or for 0 in the case of textStyle, before any
 * field is assigned. ChatStyle's constructor only rejects null parts and stores them. All five
 * classes implement equals, hashCode and toString over every stored field, so styles built through
 * different paths compare equal whenever their resolved values match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * All four parts are final and non-null once constructed, so changing any part means building a
 * new ChatStyle.
 */
public final class ChatStyle {
	public final GeneralStyle generalStyle;
	public final ButtonStyle buttonStyle;
	public final ItemStyle itemStyle;
	public final FreeTextStyle freeTextStyle;
	public ChatStyle(
			GeneralStyle generalStyle,
			ButtonStyle buttonStyle,
			ItemStyle itemStyle,
			FreeTextStyle freeTextStyle
	) {
		// Each check throws before any field is assigned, so no ChatStyle exists with a null part;
		// the checks run in parameter order, so the first null argument is the one reported.
		Intrinsics.checkNotNullParameter(generalStyle, "generalStyle");
		Intrinsics.checkNotNullParameter(buttonStyle, "buttonStyle");
		Intrinsics.checkNotNullParameter(itemStyle, "itemStyle");
		Intrinsics.checkNotNullParameter(freeTextStyle, "freeTextStyle");
		this.generalStyle = generalStyle;
		this.buttonStyle = buttonStyle;
		this.itemStyle = itemStyle;
		this.freeTextStyle = freeTextStyle;
	}

	@Override
	public boolean equals(Object o) {
		// The same reference returns true at once; otherwise null or any other type yields false.
		// Parts are compared in order with Intrinsics.areEqual, which delegates to each style's
		// own equals and stops at the first mismatch.
		if (this != o) {
			if (o instanceof ChatStyle) {
				ChatStyle that = (ChatStyle) o;
				if (Intrinsics.areEqual(generalStyle, that.generalStyle)
						&& Intrinsics.areEqual(buttonStyle, that.buttonStyle)
						&& Intrinsics.areEqual(itemStyle, that.itemStyle)
						&& Intrinsics.areEqual(freeTextStyle, that.freeTextStyle)
						) return true;
			}
			return false;
		};
		return true;
	}

	@Override
	public int hashCode() {
		// Folds the part hashes with result*31 + next, so order matters and equal parts give equal
		// results, as equals requires. For example, part hashes 1, 2, 3 and 4 give
		// ((1*31+2)*31+3)*31+4 = 31810.
		int result = generalStyle != null ? generalStyle.hashCode() : 0;
		result = result*31 + (buttonStyle != null ? buttonStyle.hashCode() : 0);
		result = result*31 + (itemStyle != null ? itemStyle.hashCode() : 0);
		result = result*31 + (freeTextStyle != null ? freeTextStyle.hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		// Each part is appended through its own toString, so one line shows every resolved value
		// of all four nested styles.
		return new StringBuilder("ChatStyle(generalStyle=").append(generalStyle)
				.append(", buttonStyle=").append(buttonStyle)
				.append(", itemStyle=").append(itemStyle)
				.append(", freeTextStyle=").append(freeTextStyle)
				.append(")")
				.toString();
	}


	/**
	 * Only backIconRes, backColorRes and soundColorRes can take defaults; titleRes and textFontRes
	 * are always stored as passed.
	 */
	public static final class GeneralStyle {
		public final int titleRes;
		public final int textFontRes;
		public final int backIconRes;
		public final int backColorRes;
		public final int soundColorRes;
		// Each set bit of mask replaces the matching argument with its default resource.
		public GeneralStyle(
				int titleRes,
				int textFontRes,
				int backIconRes,
				int backColorRes,
				int soundColorRes,
				int mask
		) {
			// Bit 2^i stands for argument i counting from 0, so bits 1 and 2 (titleRes,
			// textFontRes) have no branch and are ignored. Example: mask 20 = 4 + 16 swaps in the
			// back icon and sound colour defaults and keeps the caller's backColorRes.
			if ((mask & 4) != 0) backIconRes = R.drawable.chat_ic_back;
			// backColorRes and soundColorRes share one default colour, so a mask with both 8 and
			// 16 set leaves them equal.
			if ((mask & 8) != 0) backColorRes = R.color.chat_default_toolbar_icons;
			if ((mask & 16) != 0) soundColorRes = R.color.chat_default_toolbar_icons;
			this.titleRes = titleRes;
			this.textFontRes = textFontRes;
			this.backIconRes = backIconRes;
			this.backColorRes = backColorRes;
			this.soundColorRes = soundColorRes;
		}

		@Override
		public boolean equals(Object o) {
			// Compares the five ints with ==; null or a non-GeneralStyle argument yields false.
			if (this != o) {
				if (o instanceof GeneralStyle) {
					GeneralStyle that = (GeneralStyle) o;
					if (titleRes == that.titleRes
							&& textFontRes == that.textFontRes
							&& backIconRes == that.backIconRes
							&& backColorRes == that.backColorRes
							&& soundColorRes == that.soundColorRes
							) return true;
				}
				return false;
			};
			return true;
		}

		@Override
		public int hashCode() {
			// Starts from titleRes and folds in each later field; int overflow wraps silently, but
			// equal fields still give equal hashes.
			int result = titleRes;
			result = result*31 + textFontRes;
			result = result*31 + backIconRes;
			result = result*31 + backColorRes;
			result = result*31 + soundColorRes;
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder("GeneralStyle(titleRes=").append(titleRes)
							.append(", textFontRes=").append(textFontRes)
							.append(", backIconRes=").append(backIconRes)
							.append(", backColorRes=").append(backColorRes)
							.append(", soundColorRes=")
					.append(soundColorRes).append(")").toString();
		}
	}

	/**
	 * Only textFontRes has no default; each other argument is governed by one mask bit.
	 */
	public static final class ButtonStyle {
		public final int textFontRes;
		public final int textStyle;
		public final int textSizeRes;
		public final int buttonHeightRes;
		public final int radiusRes;
		public final int marginsRes;
		public final int singleButtonTextColorRes;
		public final int singleButtonBackgroundColorRes;
		public final int multiButtonTextColorRes;
		public final int multiButtonBackgroundColorRes;
		public final int prioritySecondaryButtonTextColorRes;
		// Each set bit of mask replaces the matching argument with its default.
		public ButtonStyle(
				int textFontRes,
				int textStyle,
				int textSizeRes,
				int buttonHeightRes,
				int radiusRes,
				int marginsRes,
				int singleButtonTextColorRes,
				int singleButtonBackgroundColorRes,
				int multiButtonTextColorRes,
				int multiButtonBackgroundColorRes,
				int prioritySecondaryButtonTextColorRes,
				int mask
		) {
			// Bits follow argument position from 0: 4 is textSizeRes, 8 is buttonHeightRes, and so
			// on up to 1024 for prioritySecondaryButtonTextColorRes; bit 1 (textFontRes) has no
			// branch. Example: mask 2046, the sum of 2 through 1024, keeps only the caller's
			// textFontRes.
			if ((mask & 4) != 0) textSizeRes = R.dimen.chat_default_button_text;
			if ((mask & 8) != 0) buttonHeightRes = R.dimen.chat_default_button_height;
			if ((mask & 16) != 0) radiusRes = R.dimen.chat_default_button_corner_radius;
			if ((mask & 32) != 0) marginsRes = R.dimen.chat_default_button_margin;
			if ((mask & 64) != 0) singleButtonTextColorRes = R.color.chat_default_button_text_light;
			// The single-button background and the multi-button text both fall back to
			// chat_default_accent, so a fully defaulted style uses one colour for both.
			if ((mask & 128) != 0) singleButtonBackgroundColorRes = R.color.chat_default_accent;
			if ((mask & 256) != 0) multiButtonTextColorRes = R.color.chat_default_accent;
			if ((mask & 512) != 0) multiButtonBackgroundColorRes = R.color.chat_default_background;
			if ((mask & 1024) != 0) prioritySecondaryButtonTextColorRes = R.color.chat_default_button_text_dark;
			// textStyle defaults to the plain value 0, not a resource. This branch touches only
			// textStyle, so placing it after the others changes no result.
			if ((mask & 2) != 0) textStyle = 0;
			this.textFontRes = textFontRes;
			this.textStyle = textStyle;
			this.textSizeRes = textSizeRes;
			this.buttonHeightRes = buttonHeightRes;
			this.radiusRes = radiusRes;
			this.marginsRes = marginsRes;
			this.singleButtonTextColorRes = singleButtonTextColorRes;
			this.singleButtonBackgroundColorRes = singleButtonBackgroundColorRes;
			this.multiButtonTextColorRes = multiButtonTextColorRes;
			this.multiButtonBackgroundColorRes = multiButtonBackgroundColorRes;
			this.prioritySecondaryButtonTextColorRes = prioritySecondaryButtonTextColorRes;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof ButtonStyle) {
					ButtonStyle that = (ButtonStyle) o;
					// Each of the eleven ints must match exactly; a single differing ID makes the
					// styles unequal.
					if (textFontRes == that.textFontRes
							&& textStyle == that.textStyle
							&& textSizeRes == that.textSizeRes
							&& buttonHeightRes == that.buttonHeightRes
							&& radiusRes == that.radiusRes
							&& marginsRes == that.marginsRes
							&& singleButtonTextColorRes == that.singleButtonTextColorRes
							&& singleButtonBackgroundColorRes == that.singleButtonBackgroundColorRes
							&& multiButtonTextColorRes == that.multiButtonTextColorRes
							&& multiButtonBackgroundColorRes == that.multiButtonBackgroundColorRes
							&& prioritySecondaryButtonTextColorRes == that.prioritySecondaryButtonTextColorRes
							) return true;
				}
				return false;
			};
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the eleven fields in declaration order, so swapping the values of two fields
			// generally changes the hash.
			int result = textFontRes;
			result = result*31 + textStyle;
			result = result*31 + textSizeRes;
			result = result*31 + buttonHeightRes;
			result = result*31 + radiusRes;
			result = result*31 + marginsRes;
			result = result*31 + singleButtonTextColorRes;
			result = result*31 + singleButtonBackgroundColorRes;
			result = result*31 + multiButtonTextColorRes;
			result = result*31 + multiButtonBackgroundColorRes;
			result = result*31 + prioritySecondaryButtonTextColorRes;
			return result;
		}

		@Override
		public String toString() {
			// Prints the stored IDs after defaults were applied, so the output cannot show which
			// mask bits were set.
			return new StringBuilder("ButtonStyle(textFontRes=").append(textFontRes)
							.append(", textStyle=").append(textStyle)
							.append(", textSizeRes=").append(textSizeRes)
							.append(", buttonHeightRes=").append(buttonHeightRes)
							.append(", radiusRes=").append(radiusRes)
							.append(", marginsRes=").append(marginsRes)
							.append(", singleButtonTextColorRes=").append(singleButtonTextColorRes)
							.append(", singleButtonBackgroundColorRes=").append(singleButtonBackgroundColorRes)
							.append(", multiButtonTextColorRes=").append(multiButtonTextColorRes)
							.append(", multiButtonBackgroundColorRes=").append(multiButtonBackgroundColorRes)
							.append(", prioritySecondaryButtonTextColorRes=")
					.append(prioritySecondaryButtonTextColorRes).append(")").toString();
		}
	}

	/**
	 * Nested inside ItemStyle; unlike the other styles, every one of its three arguments can be
	 * defaulted.
	 */
	public static final class SectionStyle {
		public final int textStyle;
		public final int textSizeRes;
		public final int colorRes;
		// Each set bit of mask replaces the matching argument with its default.
		public SectionStyle(
				int textStyle,
				int textSizeRes,
				int colorRes,
				int mask
		) {
			// Numbering starts at this class's first argument: 1 is textStyle, 2 is textSizeRes, 4
			// is colorRes.
			if ((mask & 2) != 0) textSizeRes = R.dimen.chat_default_section_text;
			if ((mask & 4) != 0) colorRes = R.color.chat_default_outline;
			if ((mask & 1) != 0) textStyle = 0;
			this.textStyle = textStyle;
			this.textSizeRes = textSizeRes;
			this.colorRes = colorRes;
		}

		public SectionStyle(
		) {
			// 7 = 1 + 2 + 4 sets every bit, so the three zero arguments are all discarded. The
			// result holds textStyle 0, the default section text size and the outline colour.
			this(0, 0, 0, 7);
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof SectionStyle) {
					SectionStyle that = (SectionStyle) o;
					if (textStyle == that.textStyle
							&& textSizeRes == that.textSizeRes
							&& colorRes == that.colorRes
							) return true;
				}
				return false;
			};
			return true;
		}

		@Override
		public int hashCode() {
			// Example: textStyle 1, textSizeRes 2 and colorRes 3 give (1*31+2)*31+3 = 1026.
			int result = textStyle;
			result = result*31 + textSizeRes;
			result = result*31 + colorRes;
			return result;
		}

		@Override
		public String toString() {
			return new StringBuilder("SectionStyle(textStyle=").append(textStyle)
							.append(", textSizeRes=").append(textSizeRes)
							.append(", colorRes=")
					.append(colorRes).append(")").toString();
		}
	}

	/**
	 * Holds a required SectionStyle plus eighteen ints. sectionStyle, avatarRes, textFontRes,
	 * negativeResultColor and positiveResultColor never receive a default.
	 */
	public static final class ItemStyle {
		public final SectionStyle sectionStyle;
		public final int avatarRes;
		public final int textFontRes;
		public final int textStyle;
		public final int horizontalMarginRes;
		public final int resultsHorizontalMarginRes;
		public final int radiusRes;
		public final int textSizeRes;
		public final int textColorRes;
		public final int userTextColorRes;
		public final int userBackgroundColorRes;
		/**
		 * Unlike most fields around it, this one has no mask branch, so it always keeps the
		 * caller's value; the same holds for positiveResultColor.
		 */
		public final int negativeResultColor;
		public final int positiveResultColor;
		public final int resultTitleColorRes;
		public final int resultTitleSizeRes;
		public final int resultSubtitleSizeRes;
		public final int resultSubtitleColorRes;
		public final int resultButtonSizeRes;
		public final int resultButtonColorRes;
		// Each set bit of mask replaces the matching argument with its default.
		public ItemStyle(
				SectionStyle sectionStyle,
				int avatarRes,
				int textFontRes,
				int textStyle,
				int horizontalMarginRes,
				int resultsHorizontalMarginRes,
				int radiusRes,
				int textSizeRes,
				int textColorRes,
				int userTextColorRes,
				int userBackgroundColorRes,
				int negativeResultColor,
				int positiveResultColor,
				int resultTitleColorRes,
				int resultTitleSizeRes,
				int resultSubtitleSizeRes,
				int resultSubtitleColorRes,
				int resultButtonSizeRes,
				int resultButtonColorRes,
				int mask
		) {
			// Bit 2^i maps to argument i from 0, with sectionStyle as bit 1; bits 1, 2, 4, 2048
			// and 4096 have no branch. Example: mask 2064 = 2048 + 16 replaces only
			// horizontalMarginRes, because bit 2048 (negativeResultColor) is ignored.
			if ((mask & 16) != 0) horizontalMarginRes = R.dimen.chat_default_item_margin;
			if ((mask & 32) != 0) resultsHorizontalMarginRes = R.dimen.chat_default_ranged_result_horizontal_margins;
			if ((mask & 64) != 0) radiusRes = R.dimen.chat_default_item_corner_radius;
			if ((mask & 128) != 0) textSizeRes = R.dimen.chat_default_item_text;
			if ((mask & 256) != 0) textColorRes = R.color.chat_default_item_text_color;
			if ((mask & 512) != 0) userTextColorRes = R.color.chat_default_button_text_light;
			if ((mask & 1024) != 0) userBackgroundColorRes = R.color.chat_default_accent;
			// The result title, subtitle and button colours all share
			// chat_default_button_text_dark as their default.
			if ((mask & 8192) != 0) resultTitleColorRes = R.color.chat_default_button_text_dark;
			if ((mask & 16384) != 0) resultTitleSizeRes = R.dimen.chat_default_ranged_result_title_text;
			if ((mask & 32768) != 0) resultSubtitleSizeRes = R.dimen.chat_default_ranged_result_subtitle_text;
			if ((mask & 65536) != 0) resultSubtitleColorRes = R.color.chat_default_button_text_dark;
			if ((mask & 131072) != 0) resultButtonSizeRes = R.dimen.chat_default_ranged_result_button_text;
			if ((mask & 262144) != 0) resultButtonColorRes = R.color.chat_default_button_text_dark;
			// The null check comes after the default branches but before every field write. A null
			// sectionStyle therefore throws whatever the mask, and no mask bit can supply a
			// SectionStyle.
			Intrinsics.checkNotNullParameter(sectionStyle, "sectionStyle");
			// Bit 8 resets textStyle to 0, matching the other styles' textStyle default.
			if ((mask & 8) != 0) textStyle = 0;
			this.sectionStyle = sectionStyle;
			this.avatarRes = avatarRes;
			this.textFontRes = textFontRes;
			this.textStyle = textStyle;
			this.horizontalMarginRes = horizontalMarginRes;
			this.resultsHorizontalMarginRes = resultsHorizontalMarginRes;
			this.radiusRes = radiusRes;
			this.textSizeRes = textSizeRes;
			this.textColorRes = textColorRes;
			this.userTextColorRes = userTextColorRes;
			this.userBackgroundColorRes = userBackgroundColorRes;
			this.negativeResultColor = negativeResultColor;
			this.positiveResultColor = positiveResultColor;
			this.resultTitleColorRes = resultTitleColorRes;
			this.resultTitleSizeRes = resultTitleSizeRes;
			this.resultSubtitleSizeRes = resultSubtitleSizeRes;
			this.resultSubtitleColorRes = resultSubtitleColorRes;
			this.resultButtonSizeRes = resultButtonSizeRes;
			this.resultButtonColorRes = resultButtonColorRes;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof ItemStyle) {
					ItemStyle that = (ItemStyle) o;
					// sectionStyle is compared through SectionStyle.equals, so distinct but equal
					// SectionStyle instances still make two ItemStyles equal.
					if (Intrinsics.areEqual(sectionStyle, that.sectionStyle)
							&& avatarRes == that.avatarRes
							&& textFontRes == that.textFontRes
							&& textStyle == that.textStyle
							&& horizontalMarginRes == that.horizontalMarginRes
							&& resultsHorizontalMarginRes == that.resultsHorizontalMarginRes
							&& radiusRes == that.radiusRes
							&& textSizeRes == that.textSizeRes
							&& textColorRes == that.textColorRes
							&& userTextColorRes == that.userTextColorRes
							&& userBackgroundColorRes == that.userBackgroundColorRes
							&& negativeResultColor == that.negativeResultColor
							&& positiveResultColor == that.positiveResultColor
							&& resultTitleColorRes == that.resultTitleColorRes
							&& resultTitleSizeRes == that.resultTitleSizeRes
							&& resultSubtitleSizeRes == that.resultSubtitleSizeRes
							&& resultSubtitleColorRes == that.resultSubtitleColorRes
							&& resultButtonSizeRes == that.resultButtonSizeRes
							&& resultButtonColorRes == that.resultButtonColorRes
							) return true;
				}
				return false;
			};
			return true;
		}

		@Override
		public int hashCode() {
			// The SectionStyle hash seeds the result before the eighteen ints are folded in, so
			// any change in the nested style shifts the whole value.
			int result = sectionStyle != null ? sectionStyle.hashCode() : 0;
			result = result*31 + avatarRes;
			result = result*31 + textFontRes;
			result = result*31 + textStyle;
			result = result*31 + horizontalMarginRes;
			result = result*31 + resultsHorizontalMarginRes;
			result = result*31 + radiusRes;
			result = result*31 + textSizeRes;
			result = result*31 + textColorRes;
			result = result*31 + userTextColorRes;
			result = result*31 + userBackgroundColorRes;
			result = result*31 + negativeResultColor;
			result = result*31 + positiveResultColor;
			result = result*31 + resultTitleColorRes;
			result = result*31 + resultTitleSizeRes;
			result = result*31 + resultSubtitleSizeRes;
			result = result*31 + resultSubtitleColorRes;
			result = result*31 + resultButtonSizeRes;
			result = result*31 + resultButtonColorRes;
			return result;
		}

		@Override
		public String toString() {
			// sectionStyle prints through its own toString, nesting SectionStyle(...) inside this
			// text.
			return new StringBuilder("ItemStyle(sectionStyle=").append(sectionStyle)
							.append(", avatarRes=").append(avatarRes)
							.append(", textFontRes=").append(textFontRes)
							.append(", textStyle=").append(textStyle)
							.append(", horizontalMarginRes=").append(horizontalMarginRes)
							.append(", resultsHorizontalMarginRes=").append(resultsHorizontalMarginRes)
							.append(", radiusRes=").append(radiusRes)
							.append(", textSizeRes=").append(textSizeRes)
							.append(", textColorRes=").append(textColorRes)
							.append(", userTextColorRes=").append(userTextColorRes)
							.append(", userBackgroundColorRes=").append(userBackgroundColorRes)
							.append(", negativeResultColor=").append(negativeResultColor)
							.append(", positiveResultColor=").append(positiveResultColor)
							.append(", resultTitleColorRes=").append(resultTitleColorRes)
							.append(", resultTitleSizeRes=").append(resultTitleSizeRes)
							.append(", resultSubtitleSizeRes=").append(resultSubtitleSizeRes)
							.append(", resultSubtitleColorRes=").append(resultSubtitleColorRes)
							.append(", resultButtonSizeRes=").append(resultButtonSizeRes)
							.append(", resultButtonColorRes=")
					.append(resultButtonColorRes).append(")").toString();
		}
	}

	/**
	 * textFontRes is the only argument without a default.
	 */
	public static final class FreeTextStyle {
		public final int textFontRes;
		public final int textStyle;
		public final int textSizeRes;
		public final int textColorRes;
		public final int hintColorRes;
		public final int submitButtonBackgroundColorRes;
		// Each set bit of mask replaces the matching argument with its default.
		public FreeTextStyle(
				int textFontRes,
				int textStyle,
				int textSizeRes,
				int textColorRes,
				int hintColorRes,
				int submitButtonBackgroundColorRes,
				int mask
		) {
			// Bits 4 to 32 cover textSizeRes through submitButtonBackgroundColorRes, and bit 1
			// (textFontRes) is ignored. Example: mask 6 = 2 + 4 resets textStyle to 0 and
			// textSizeRes to its default, keeping the other four arguments.
			if ((mask & 4) != 0) textSizeRes = R.dimen.chat_default_free_text_text;
			if ((mask & 8) != 0) textColorRes = R.color.chat_default_free_text_text;
			if ((mask & 16) != 0) hintColorRes = R.color.chat_default_free_text_hint;
			if ((mask & 32) != 0) submitButtonBackgroundColorRes = R.color.chat_default_accent;
			if ((mask & 2) != 0) textStyle = 0;
			this.textFontRes = textFontRes;
			this.textStyle = textStyle;
			this.textSizeRes = textSizeRes;
			this.textColorRes = textColorRes;
			this.hintColorRes = hintColorRes;
			this.submitButtonBackgroundColorRes = submitButtonBackgroundColorRes;
		}

		@Override
		public boolean equals(Object o) {
			if (this != o) {
				if (o instanceof FreeTextStyle) {
					FreeTextStyle that = (FreeTextStyle) o;
					// A style built with mask default 32 equals one given
					// R.color.chat_default_accent explicitly, because only the stored values are
					// compared.
					if (textFontRes == that.textFontRes
							&& textStyle == that.textStyle
							&& textSizeRes == that.textSizeRes
							&& textColorRes == that.textColorRes
							&& hintColorRes == that.hintColorRes
							&& submitButtonBackgroundColorRes == that.submitButtonBackgroundColorRes
							) return true;
				}
				return false;
			};
			return true;
		}

		@Override
		public int hashCode() {
			// Folds the six fields in declaration order with the same 31-multiplier scheme as the
			// other styles.
			int result = textFontRes;
			result = result*31 + textStyle;
			result = result*31 + textSizeRes;
			result = result*31 + textColorRes;
			result = result*31 + hintColorRes;
			result = result*31 + submitButtonBackgroundColorRes;
			return result;
		}

		@Override
		public String toString() {
			// Prints the six resolved values in declaration order.
			return new StringBuilder("FreeTextStyle(textFontRes=").append(textFontRes)
							.append(", textStyle=").append(textStyle)
							.append(", textSizeRes=").append(textSizeRes)
							.append(", textColorRes=").append(textColorRes)
							.append(", hintColorRes=").append(hintColorRes)
							.append(", submitButtonBackgroundColorRes=")
					.append(submitButtonBackgroundColorRes).append(")").toString();
		}
	}
}
