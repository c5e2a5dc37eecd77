/*
 * Describes dialog payloads as nested final subclasses of DialogContent. Most of them hold public
 * final string resource ids for a heading, a body and buttons, and some add a drawable id; each
 * also holds a dismissible flag and a BlockType, and all but the two cancel dialogs hold a literal
 * analytics label. Thirty subclasses take a full argument list plus an int mask that swaps in
 * per-class defaults, and a no-argument constructor that sets every bit; four take no arguments
 * and assign constant values. Each class's equals, hashCode and toString cover exactly its own
 * fields. renderTo finds the runtime class through an instanceof chain and passes the fields to a
 * BlockRenderer in eight fixed argument slots.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function8;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog contents. Constructors that end in a mask fill in the default value of every
 * parameter whose bit is set in that mask, counting from the first parameter.
 */
public abstract class DialogContent extends DialogBlock {
    
    /**
     * Holds a heading, a body and one primary button as string resource ids, with no icon and no
     * second button, so renderTo passes null in both of those slots. Its defaults give a
     * non-dismissible BlockType.ERROR dialog with the analytics label "2 Minutes".
     */
    public static final class Timeout extends DialogContent {
      /**
       * String resource id sent as the first renderer argument; it takes
       * R.string.dialog_timeout_title when mask bit 1 is set.
       */
      public final int title;
      public final int body;
      public final int primaryBtn;
      /**
       * Sent boxed as the fifth renderer argument; whatever the caller passes is lost when mask
       * bit 8 is set.
       */
      public final boolean dismissible;
      /**
       * May be null when the caller clears bit 16 and passes null; every method below handles that
       * without throwing.
       */
      public final BlockType type;
      /**
       * A literal text value rather than a resource id, and the only String field; renderTo sends
       * it in the seventh slot.
       */
      public final String analyticsString;
      
      /**
       * Mask 63 is binary 111111, which sets all six low bits, so the zeros, false and nulls
       * passed here are all replaced by defaults and never reach the fields.
       */
      public Timeout() {
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Each parameter is reassigned before any field is set, so a set bit beats the caller's
       * value. Example: mask 62 keeps the caller's title (bit 1 clear) and defaults the other
       * five; mask 0 stores every argument as given, including a null type or label. Bits from 64
       * upward match none of the six checks and change nothing.
       */
      public Timeout(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         // Runs the DialogContent constructor, whose body never reads its marker argument, so null
         // is enough.
         super(null);
         // Bit value 1 belongs to the first parameter; each later parameter uses the next power of
         // two.
         if((mask & 1) != 0) {
            title = R.string.dialog_timeout_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_timeout_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_timeout_button;
         }

         // The default is false, so with bit 8 set a caller's true is overwritten; to build a
         // dismissible timeout, pass true and leave bit 8 clear.
         if((mask & 8) != 0) {
            dismissible = false;
         }

         // With bit 16 clear, a null type passes straight through to the field.
         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         // The last of the six checks, so 32 is the highest bit this constructor reads.
         if((mask & 32) != 0) {
            analyticsString = "2 Minutes";
         }

         // Fields are assigned only after all defaults are resolved; each one is final, so this is
         // the only write it ever gets.
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Returns true at once for the same reference. Otherwise it needs another Timeout whose six
       * fields all match: the ints and the boolean are compared with ==, while type and
       * analyticsString go through Intrinsics.areEqual, which treats two nulls as equal and
       * otherwise calls equals. A DryStick carrying identical values still fails the instanceof
       * test.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         // Identity short-circuit: an instance compared with itself skips every field check.
         if(this != other) {
            // instanceof is false for null, so equals(null) falls through to false instead of
            // throwing.
            if(other instanceof Timeout) {
               Timeout that = (Timeout)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            // Reached when other is null, is another class, or differs in at least one field.
            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Folds the same six fields that equals compares, in declaration order with multiplier 31,
       * so equal instances hash alike. Example with title 1, body 2, primaryBtn 3:
       * ((1*31+2)*31+3)*31 = 31806; dismissible false adds 0, and the next step gives 985986
       * before the type and label hashes. Large ids make the products overflow, and Java int
       * arithmetic wraps them in a deterministic way.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         // The flag adds 1 for true or 0 for false before the next multiply.
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         // A null type or label adds 0 rather than throwing, matching the null handling in equals.
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * Produces text like Timeout(title=…, body=…, …) in field order; ids print as decimal ints,
       * and a null type or label prints as null because StringBuilder.append(Object) writes it
       * that way.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("Timeout(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog that adds a drawable id to the heading, body and single button;
     * renderTo sends that id in the eighth slot. Defaults: the scan_color icon and strings, not
     * dismissible, BlockType.BOUNDARY, analytics label "Color".
     */
    public static final class BoundaryColor extends DialogContent {
      /**
       * A drawable resource id, unlike the string ids that follow; as the first parameter it takes
       * mask bit 1, which moves every later field one bit higher than in Timeout.
       */
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * 127 is binary 1111111, one bit for each of the seven parameters, so every field gets its
       * default.
       */
      public BoundaryColor() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 126 keeps the caller's icon and defaults the other six; mask 64 keeps every
       * argument except analyticsString, which becomes "Color"; mask 16 alone forces dismissible
       * to false and keeps the rest.
       */
      public BoundaryColor(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            // R.drawable.dialog_ic_scan_color is shared with BoundaryNormalizer's default icon.
            icon = R.drawable.dialog_ic_scan_color;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_color_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_color_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_color_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         // Bit 32 is the sixth parameter here, whereas in the six-parameter classes bit 32 is the
         // analytics label.
         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         if((mask & 64) != 0) {
            analyticsString = "Color";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares all seven fields with icon first, so two dialogs that differ only in their
       * drawable are unequal.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryColor) {
               BoundaryColor that = (BoundaryColor)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Uses the same 31-based fold as Timeout but starts from icon, which therefore carries the
       * highest power of 31. With icon 1, title 2, body 3, primaryBtn 4: (((1*31+2)*31+3)*31+4)*31
       * = 986110 before the flag, type and label terms.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * Puts icon before title, matching declaration order rather than the order renderTo uses.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryColor(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Its default icon, three string ids, flag and type all match BoundaryColor's, so the renderer
     * gets the same ids and icon from both. Only the analytics label "Normalizer" and the class
     * itself tell them apart, and equals checks the exact class through instanceof.
     */
    public static final class BoundaryNormalizer extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * All seven bits are set, so the placeholder arguments are discarded.
       */
      public BoundaryNormalizer() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: passing mask 63 defaults everything except analyticsString, so a caller can keep
       * the color visuals and supply its own label, even null.
       */
      public BoundaryNormalizer(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_color;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_color_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_color_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_color_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         // The only default that differs from BoundaryColor's constructor.
         if((mask & 64) != 0) {
            analyticsString = "Normalizer";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * A BoundaryColor with field-for-field equal values is not equal to this, since the
       * instanceof test names BoundaryNormalizer.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryNormalizer) {
               BoundaryNormalizer that = (BoundaryNormalizer)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Two default-built instances of this class and of BoundaryColor differ in hash only through
       * the label term and any difference in type hash.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryNormalizer(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog that defaults to the scan_stick drawable and strings,
     * BlockType.BOUNDARY and the label "Stick Extraction". FlowMismatch reuses the same default
     * icon with different text.
     */
    public static final class BoundaryStick extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Sets bits 1 through 64 so the defaults below apply.
       */
      public BoundaryStick() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 96 (bits 32 and 64) keeps the caller's icon, texts, button and flag but
       * forces BlockType.BOUNDARY and the "Stick Extraction" label.
       */
      public BoundaryStick(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_stick;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_stick_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_stick_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_stick_button;
         }

         // Bit 16 belongs to dismissible in all seven-parameter dialogs; it forces false.
         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         if((mask & 64) != 0) {
            analyticsString = "Stick Extraction";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Uses == for the five primitive fields and null-tolerant Intrinsics.areEqual for type and
       * label.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryStick) {
               BoundaryStick that = (BoundaryStick)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Icon, title, body and primaryBtn are folded before the flag; swapping two id values
       * between fields changes the hash because each position gets a different power of 31.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * Output begins with BoundaryStick(, so log lines show which of the look-alike boundary
       * classes was built.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryStick(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog with its own scan_shadow drawable and strings; otherwise it has the
     * same shape and defaults as the other boundary dialogs, with the label "Shadow".
     */
    public static final class BoundaryShadow extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * The no-argument form is the only way to get every shadow default at once without naming
       * the mask.
       */
      public BoundaryShadow() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * With mask 0 every argument is stored unchanged, so new BoundaryShadow(0, 0, 0, 0, false,
       * null, null, 0) yields zero ids, a null type and a null label.
       */
      public BoundaryShadow(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_shadow;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_shadow_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_shadow_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_shadow_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         // A literal label, kept as typed; it is not a resource id.
         if((mask & 64) != 0) {
            analyticsString = "Shadow";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Two instances built with the same mask and arguments are equal, because every field is
       * derived only from those inputs.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryShadow) {
               BoundaryShadow that = (BoundaryShadow)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Consistent with equals: the same seven fields feed the hash, and nulls add 0.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * Prints all seven fields, including a null type or label as the word null.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryShadow(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog on the scan_general drawable and strings, shared with
     * BoundaryReflection and BoundaryGeneral; the three differ in their default label, here
     * "Focus".
     */
    public static final class BoundaryFocus extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Fills every default via mask 127.
       */
      public BoundaryFocus() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 127 minus 64, that is 63, keeps the caller's label and defaults the rest,
       * which gives the general visuals under a custom analytics name.
       */
      public BoundaryFocus(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_general;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_general_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_general_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_general_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         if((mask & 64) != 0) {
            // Default label for this class; BoundaryReflection uses "Reflections" and
            // BoundaryGeneral uses "Other" with otherwise matching defaults.
            analyticsString = "Focus";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Default-built instances of the three general-icon classes are unequal, both through
       * instanceof and through their labels.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryFocus) {
               BoundaryFocus that = (BoundaryFocus)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The 31-based fold covers the same seven fields that equals checks.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * The class name printed first is what tells these three general-icon dialogs apart in log
       * output.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryFocus(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog with the same scan_general visuals as BoundaryFocus and
     * BoundaryGeneral; its default analytics label is "Reflections".
     */
    public static final class BoundaryReflection extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Mask 127 fills every one of the seven defaults.
       */
      public BoundaryReflection() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Bits 1 to 8 cover the four ids, 16 the flag, 32 the type and 64 the label; any
       * caller-supplied value whose bit is set is thrown away.
       */
      public BoundaryReflection(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_general;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_general_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_general_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_general_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         if((mask & 64) != 0) {
            // The only line that makes a default-built instance differ in value from
            // BoundaryFocus.
            analyticsString = "Reflections";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Field-for-field equality within this class only; a BoundaryFocus never equals a
       * BoundaryReflection.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryReflection) {
               BoundaryReflection that = (BoundaryReflection)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Equal instances hash the same because both methods read the same fields.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryReflection(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Scan-boundary dialog for the general case: the scan_general icon and strings,
     * BlockType.BOUNDARY, not dismissible, and the label "Other".
     */
    public static final class BoundaryGeneral extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Sets all seven mask bits.
       */
      public BoundaryGeneral() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: to change only the button text, pass the new id as primaryBtn with mask 119 (127
       * minus 8); the other six fields take defaults.
       */
      public BoundaryGeneral(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_scan_general;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_scan_general_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_scan_general_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_scan_general_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.BOUNDARY;
         }

         if((mask & 64) != 0) {
            // The label that separates this class's defaults from the other two general-icon
            // dialogs.
            analyticsString = "Other";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Returns false for any other class, including a boundary dialog with identical field
       * values.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof BoundaryGeneral) {
               BoundaryGeneral that = (BoundaryGeneral)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The label's String.hashCode is added last, so the three general-icon classes hash apart
       * when built with defaults.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BoundaryGeneral(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Six-field error dialog with no icon, whose defaults are the results_error strings,
     * BlockType.ERROR, not dismissible, and the label "Dry Stick". AlgoError has the same default
     * strings and differs only in its label.
     */
    public static final class DryStick extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public DryStick() {
         // 63 sets the six bits this constructor checks.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Bit 1 maps to title here because there is no icon parameter; example: mask 31 keeps only
       * the caller's analyticsString.
       */
      public DryStick(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_results_error_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_results_error_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_results_error_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            // The label is the only default that sets a default-built DryStick apart in value from
            // AlgoError.
            analyticsString = "Dry Stick";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * An AlgoError with the same values is unequal because the instanceof test names DryStick.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DryStick) {
               DryStick that = (DryStick)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The fold starts at title because there is no icon; title 1, body 2, primaryBtn 3 gives
       * 31806 after the first line.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("DryStick(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Six-field error dialog using the same results_error strings, ERROR type and non-dismissible
     * default as DryStick, labelled "Results Error".
     */
    public static final class AlgoError extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public AlgoError() {
         // Applies all six defaults via mask 63.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 62 lets a caller supply a different heading id while every other field keeps
       * its results_error default.
       */
      public AlgoError(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_results_error_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_results_error_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_results_error_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            // Differs from DryStick's default label, which is the only value-level difference
            // between the two when both are built with defaults.
            analyticsString = "Results Error";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Each of the six fields must match; type and label may be null on both sides and still
       * compare equal.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof AlgoError) {
               AlgoError that = (AlgoError)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Matches equals field for field, so instances built with the same arguments and mask hash
       * identically.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("AlgoError(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Seven-field error dialog that borrows the scan_stick drawable by default but uses the
     * flow_mismatch strings, BlockType.ERROR rather than BOUNDARY, and the label "Flow Mismatch".
     * renderTo sends its icon in the eighth slot like the boundary dialogs.
     */
    public static final class FlowMismatch extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * 127 applies all seven defaults.
       */
      public FlowMismatch() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 95 (127 minus 32) keeps the caller's type and defaults the rest, so a caller
       * can show the flow-mismatch text under another BlockType.
       */
      public FlowMismatch(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            // The same drawable as BoundaryStick's default icon.
            icon = R.drawable.dialog_ic_scan_stick;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_flow_mismatch_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_flow_mismatch_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_flow_mismatch_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            // Unlike the boundary dialogs that share its icon layout, the default type here is
            // ERROR.
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Flow Mismatch";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares icon too, so two mismatch dialogs with different drawables are unequal.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof FlowMismatch) {
               FlowMismatch that = (FlowMismatch)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Same seven-field fold as the boundary classes, icon first.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("FlowMismatch(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Seven-field dialog whose defaults are the pcp_success drawable and strings, not dismissible,
     * BlockType.SUCCESS and the label "PCP Success"; renderTo passes its icon in the eighth slot.
     */
    public static final class PcpSuccess extends DialogContent {
      public final int icon;
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Mask 127 takes every default.
       */
      public PcpSuccess() {
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 126 keeps a caller-chosen icon with the success texts; mask 0 stores every
       * argument untouched.
       */
      public PcpSuccess(int icon, int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            icon = R.drawable.dialog_ic_pcp_success;
         }

         if((mask & 2) != 0) {
            title = R.string.dialog_pcp_success_title;
         }

         if((mask & 4) != 0) {
            body = R.string.dialog_pcp_success_body;
         }

         if((mask & 8) != 0) {
            primaryBtn = R.string.dialog_pcp_success_button;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            // The default BlockType.SUCCESS is used by no other class in this file.
            type = BlockType.SUCCESS;
         }

         if((mask & 64) != 0) {
            analyticsString = "PCP Success";
         }

         this.icon = icon;
         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Uses exact-class instanceof, so no other dialog type equals a PcpSuccess.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof PcpSuccess) {
               PcpSuccess that = (PcpSuccess)other;
               if(this.icon == that.icon && this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Icon leads the fold, and type and label add 0 when null.
       */
      @Override
      public int hashCode() {
         int result = (((this.icon * 31 + this.title) * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PcpSuccess(icon=");
         builder.append(this.icon);
         builder.append(", title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
    
    /**
     * Two-button error dialog with no mask constructor: the only constructor assigns constant
     * pcp_confirmed ids, false, BlockType.ERROR and a constant label, so every instance holds the
     * same values, any two are equal and all share one hash.
     */
    public static final class PcpAlreadyConfirmed extends DialogContent {
      public final int title;
      public final int body;
      /**
       * Sent in the third renderer slot, the slot primaryBtn uses in other classes.
       */
      public final int positiveBtn;
      /**
       * Fills the fourth renderer slot; single-button classes send null there.
       */
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * No arguments and no mask: every field has exactly one possible value.
       */
      public PcpAlreadyConfirmed() {
         super(null);
         this.title = R.string.dialog_pcp_confirmed_title;
         this.body = R.string.dialog_pcp_confirmed_body;
         this.positiveBtn = R.string.dialog_pcp_confirmed_positive;
         this.negativeBtn = R.string.dialog_pcp_confirmed_negative;
         this.dismissible = false;
         this.type = BlockType.ERROR;
         this.analyticsString = "PCP already confirmed";
      }
      
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof PcpAlreadyConfirmed) {
               PcpAlreadyConfirmed that = (PcpAlreadyConfirmed)other;
               // Always true for two instances of this class, since the fields can only hold the
               // constant values.
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      @Override
      public int hashCode() {
         // Folds both button ids; the result is the same for every instance of this class.
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         // Lists positiveBtn before negativeBtn, matching the renderer's third and fourth slots.
         StringBuilder builder = new StringBuilder();
         builder.append("PcpAlreadyConfirmed(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * The only constructor; its marker parameter is never read, and every nested class reaches it
    * through super(null).
    */
   public DialogContent(DefaultConstructorMarker marker) {
   }
   
   /**
    * Calls render with eight boxed arguments in fixed slots: title, body, first button, second
    * button, dismissible, type, analytics label, icon. A slot the class lacks gets null, except a
    * missing title or body, which gets Integer 0. A class not tested here matches no branch, and
    * the renderer is never called. A null renderer survives the cast but throws
    * NullPointerException at the render call.
    */
   @Override
   public void renderTo(Function8<? super Integer, ? super Integer, ? super Integer, ? super Integer, ? super Boolean, ? super BlockType, ? super String, ? super Integer, Unit> renderer) {
      // Every subclass is final and none extends another, so at most one branch can match.
      // Reordering the checks changes only how many tests run before the match. renderer is cast
      // to BlockRenderer inside each branch, so any other Function8 implementation throws
      // ClassCastException once a branch matches.
      if(this instanceof DialogContent.GenericNoNetworkRetry) {
         // positiveBtn fills the third slot, the same one that primaryBtn fills elsewhere; there
         // is no negative button, so the fourth slot is null.
         DialogContent.GenericNoNetworkRetry block = (DialogContent.GenericNoNetworkRetry)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.GenericNoNetworkWithSupport) {
         // A two-button class: negativeBtn goes to the fourth slot.
         DialogContent.GenericNoNetworkWithSupport block = (DialogContent.GenericNoNetworkWithSupport)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.SettingsNoResponse) {
         // SettingsNoResponse holds constant values, so this branch always sends the same
         // arguments.
         DialogContent.SettingsNoResponse block = (DialogContent.SettingsNoResponse)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.GenericServerErrorWarning) {
         DialogContent.GenericServerErrorWarning block = (DialogContent.GenericServerErrorWarning)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.GenericServerErrorWithSupport) {
         // Sends both support buttons, positive then negative.
         DialogContent.GenericServerErrorWithSupport block = (DialogContent.GenericServerErrorWithSupport)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.SmsMaxAttempts) {
         DialogContent.SmsMaxAttempts block = (DialogContent.SmsMaxAttempts)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.SmsExpiredCode) {
         DialogContent.SmsExpiredCode block = (DialogContent.SmsExpiredCode)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.PhoneNotRegistered) {
         // Another two-button branch, with positiveBtn third and negativeBtn fourth.
         DialogContent.PhoneNotRegistered block = (DialogContent.PhoneNotRegistered)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.IncorrectInviteCode) {
         DialogContent.IncorrectInviteCode block = (DialogContent.IncorrectInviteCode)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.CancelBeforeDipping) {
         // One of only two branches that pass null as the label, since the cancel dialogs have no
         // analyticsString field; secondaryBtn fills the fourth slot.
         DialogContent.CancelBeforeDipping block = (DialogContent.CancelBeforeDipping)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), Integer.valueOf(block.secondaryBtn), Boolean.valueOf(block.dismissible), block.type, null, null);
      } else if(this instanceof DialogContent.CancelAfterDipping) {
         // Mirrors the CancelBeforeDipping branch: secondaryBtn fourth and a null label.
         DialogContent.CancelAfterDipping block = (DialogContent.CancelAfterDipping)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), Integer.valueOf(block.secondaryBtn), Boolean.valueOf(block.dismissible), block.type, null, null);
      } else if(this instanceof DialogContent.NoNetwork) {
         // Single-button branch: primaryBtn third, null fourth, no icon.
         DialogContent.NoNetwork block = (DialogContent.NoNetwork)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.ServerErrorWarning) {
         DialogContent.ServerErrorWarning block = (DialogContent.ServerErrorWarning)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.ServerErrorCancel) {
         // The one primary/secondary branch that still sends an analytics label.
         DialogContent.ServerErrorCancel block = (DialogContent.ServerErrorCancel)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), Integer.valueOf(block.secondaryBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.PermissionUpdate) {
         DialogContent.PermissionUpdate block = (DialogContent.PermissionUpdate)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.PermissionSettings) {
         DialogContent.PermissionSettings block = (DialogContent.PermissionSettings)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.Timeout) {
         // Timeout has no icon, so the eighth slot is null.
         DialogContent.Timeout block = (DialogContent.Timeout)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.BoundaryColor) {
         // The first branch that fills the eighth slot; every boundary branch sends its icon
         // there, and each class without an icon field sends null.
         DialogContent.BoundaryColor block = (DialogContent.BoundaryColor)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryNormalizer) {
         // Sends the same icon and ids as the BoundaryColor branch when both are default-built;
         // only the seventh slot differs.
         DialogContent.BoundaryNormalizer block = (DialogContent.BoundaryNormalizer)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryStick) {
         DialogContent.BoundaryStick block = (DialogContent.BoundaryStick)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryShadow) {
         DialogContent.BoundaryShadow block = (DialogContent.BoundaryShadow)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryFocus) {
         DialogContent.BoundaryFocus block = (DialogContent.BoundaryFocus)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryReflection) {
         DialogContent.BoundaryReflection block = (DialogContent.BoundaryReflection)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BoundaryGeneral) {
         DialogContent.BoundaryGeneral block = (DialogContent.BoundaryGeneral)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.DryStick) {
         DialogContent.DryStick block = (DialogContent.DryStick)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.AlgoError) {
         DialogContent.AlgoError block = (DialogContent.AlgoError)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.FlowMismatch) {
         // FlowMismatch also has an icon, so it is passed eighth just like the boundary dialogs.
         DialogContent.FlowMismatch block = (DialogContent.FlowMismatch)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.BootsIrConsent) {
         // positiveBtn in the third slot and no second button.
         DialogContent.BootsIrConsent block = (DialogContent.BootsIrConsent)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.BootsIrConsentSecond) {
         // BootsIrConsentSecond has no title field, so the first slot gets Integer 0.
         DialogContent.BootsIrConsentSecond block = (DialogContent.BootsIrConsentSecond)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(0), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.CustomBlockFlow) {
         // CustomBlockFlow stores only the flag, type and label, so title and body are sent as 0
         // and both button slots and the icon slot as null.
         DialogContent.CustomBlockFlow block = (DialogContent.CustomBlockFlow)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(0), Integer.valueOf(0), null, null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.PcpSuccess) {
         // The only success-type branch; it sends its icon eighth.
         DialogContent.PcpSuccess block = (DialogContent.PcpSuccess)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.primaryBtn), null, Boolean.valueOf(block.dismissible), block.type, block.analyticsString, Integer.valueOf(block.icon));
      } else if(this instanceof DialogContent.PcpAlreadyConfirmed) {
         DialogContent.PcpAlreadyConfirmed block = (DialogContent.PcpAlreadyConfirmed)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.UpdatePcpBlock) {
         // UpdatePcpBlock holds constant values, so this call is always the same for every
         // instance.
         DialogContent.UpdatePcpBlock block = (DialogContent.UpdatePcpBlock)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      } else if(this instanceof DialogContent.RootedDevice) {
         // positiveBtn holds whatever value the constructor's primaryBtn parameter received.
         DialogContent.RootedDevice block = (DialogContent.RootedDevice)this;
         ((BlockRenderer)renderer).render(Integer.valueOf(block.title), Integer.valueOf(block.body), Integer.valueOf(block.positiveBtn), Integer.valueOf(block.negativeBtn), Boolean.valueOf(block.dismissible), block.type, block.analyticsString, null);
      }

   }
   
   /**
    * Single-button consent dialog with no icon; defaults are the consent strings, not dismissible,
    * BlockType.INFO_CANCELABLE and the label "Consent".
    */
   public static final class BootsIrConsent extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public BootsIrConsent() {
         // Mask 63 applies all six defaults.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 55 (63 minus 8) keeps the caller's dismissible flag, so passing true gives a
       * dismissible consent dialog with the default texts.
       */
      public BootsIrConsent(int title, int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_consent_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_consent_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_consent_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            // INFO_CANCELABLE is the default only for this class in this file.
            type = BlockType.INFO_CANCELABLE;
         }

         if((mask & 32) != 0) {
            analyticsString = "Consent";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares six fields, with null-tolerant checks on type and label.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.BootsIrConsent) {
               DialogContent.BootsIrConsent that = (DialogContent.BootsIrConsent)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Same three-id fold as the other six-field classes, starting from title.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BootsIrConsent(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Five-field follow-up consent dialog with no title; defaults are the consent_second body and
    * button, not dismissible, BlockType.INFO and the label "Consent Cancel". renderTo sends 0 for
    * its title.
    */
   public static final class BootsIrConsentSecond extends DialogContent {
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * 31 is binary 11111 and covers the five parameters.
       */
      public BootsIrConsentSecond() {
         this(0, 0, false, null, null, 31);
      }
      
      /**
       * Bit 1 maps to body here because there is no title; example: mask 15 keeps only the
       * caller's analyticsString.
       */
      public BootsIrConsentSecond(int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            body = R.string.dialog_consent_second_body;
         }

         if((mask & 2) != 0) {
            positiveBtn = R.string.dialog_consent_second_button;
         }

         if((mask & 4) != 0) {
            dismissible = false;
         }

         if((mask & 8) != 0) {
            // BlockType.INFO, not INFO_CANCELABLE as in BootsIrConsent.
            type = BlockType.INFO;
         }

         if((mask & 16) != 0) {
            analyticsString = "Consent Cancel";
         }

         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Five fields are compared; there is no title to check.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.BootsIrConsentSecond) {
               DialogContent.BootsIrConsentSecond that = (DialogContent.BootsIrConsentSecond)other;
               if(this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Starts from body: body 2 and positiveBtn 3 give (2*31+3)*31 = 2015, and a false flag then
       * gives 62465 before the type and label terms.
       */
      @Override
      public int hashCode() {
         int result = (this.body * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * No title appears in the output because the class has none.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("BootsIrConsentSecond(body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Dialog with no text or button ids of its own, only the flag, type and label; renderTo sends 0
    * and null for everything else. Defaults: dismissible true, BlockType.ERROR, label "Custom
    * block flow".
    */
   public static final class CustomBlockFlow extends DialogContent {
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public CustomBlockFlow() {
         // Mask 7 sets the three bits this constructor reads.
         this(false, null, null, 7);
      }
      
      /**
       * Example: mask 6 keeps the caller's dismissible value, so passing false yields a
       * non-dismissible custom block with the default type and label.
       */
      public CustomBlockFlow(boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            // One of the few defaults here that sets dismissible to true rather than false.
            dismissible = true;
         }

         if((mask & 2) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 4) != 0) {
            analyticsString = "Custom block flow";
         }

         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Only three fields decide equality, so two instances match whenever flag, type and label
       * match.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.CustomBlockFlow) {
               DialogContent.CustomBlockFlow that = (DialogContent.CustomBlockFlow)other;
               if(this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The flag term is 31 for true and 0 for false, before the type and label hashes are folded
       * in.
       */
      @Override
      public int hashCode() {
         int result = (this.dismissible ? 1 : 0) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CustomBlockFlow(dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button no-network dialog; defaults are the phone_no_network strings, not dismissible,
    * BlockType.ERROR and the label "Phone Verification No Network".
    */
   public static final class GenericNoNetworkRetry extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public GenericNoNetworkRetry() {
         // Mask 63 fills all six defaults.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 59 (63 minus 4) keeps the caller's button id and defaults the title, body,
       * flag, type and label.
       */
      public GenericNoNetworkRetry(int title, int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_phone_no_network_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_phone_no_network_body;
         }

         if((mask & 4) != 0) {
            // Same positive button id that GenericNoNetworkWithSupport defaults to.
            positiveBtn = R.string.dialog_phone_no_network_positive;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "Phone Verification No Network";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * A GenericNoNetworkWithSupport never equals this, because of both its class and its extra
       * negativeBtn field.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.GenericNoNetworkRetry) {
               DialogContent.GenericNoNetworkRetry that = (DialogContent.GenericNoNetworkRetry)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Three ids, the flag, then type and label, each step multiplied by 31.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("GenericNoNetworkRetry(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button form of the phone no-network dialog: its title, body and positive defaults match
    * GenericNoNetworkRetry, and it adds the phone_no_network negative button and the label "Phone
    * Verification No Network Support".
    */
   public static final class GenericNoNetworkWithSupport extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public GenericNoNetworkWithSupport() {
         // Mask 127 covers all seven parameters.
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * negativeBtn takes bit 8, which moves dismissible to 16, type to 32 and the label to 64;
       * example: mask 119 keeps only the caller's negativeBtn.
       */
      public GenericNoNetworkWithSupport(int title, int body, int positiveBtn, int negativeBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_phone_no_network_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_phone_no_network_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_phone_no_network_positive;
         }

         if((mask & 8) != 0) {
            // The only id that GenericNoNetworkRetry lacks.
            negativeBtn = R.string.dialog_phone_no_network_negative;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Phone Verification No Network Support";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.negativeBtn = negativeBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares negativeBtn in addition to the fields shared with the retry dialog.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.GenericNoNetworkWithSupport) {
               DialogContent.GenericNoNetworkWithSupport that = (DialogContent.GenericNoNetworkWithSupport)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Folds four ids before the flag: title 1, body 2, positive 3, negative 4 gives 986110 at
       * the end of the first line.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("GenericNoNetworkWithSupport(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button error dialog with only a no-argument constructor that assigns the
    * settings_server ids, false, BlockType.ERROR and the label "Settings Server"; every instance
    * is equal to every other.
    */
   public static final class SettingsNoResponse extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * No mask: every field gets its one constant value.
       */
      public SettingsNoResponse() {
         super(null);
         this.title = R.string.dialog_settings_server_title;
         this.body = R.string.dialog_settings_server_body;
         this.positiveBtn = R.string.dialog_settings_server_button;
         this.dismissible = false;
         this.type = BlockType.ERROR;
         this.analyticsString = "Settings Server";
      }
      
      /**
       * For two instances of this class, the field comparison always succeeds.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.SettingsNoResponse) {
               DialogContent.SettingsNoResponse that = (DialogContent.SettingsNoResponse)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The same hash for every instance, since the inputs never vary.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("SettingsNoResponse(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button phone warning dialog; defaults are the phone_warning strings, not dismissible,
    * BlockType.ERROR and the label "Phone Warning".
    */
   public static final class GenericServerErrorWarning extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public GenericServerErrorWarning() {
         // Six set bits, six defaults.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 31 keeps only the caller's label, so the same phone-warning visuals can be
       * logged under a different name.
       */
      public GenericServerErrorWarning(int title, int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_phone_warning_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_phone_warning_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_phone_warning_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "Phone Warning";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Same six-field comparison as the other single-button dialogs, but limited to this exact
       * class.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.GenericServerErrorWarning) {
               DialogContent.GenericServerErrorWarning that = (DialogContent.GenericServerErrorWarning)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Equal instances give equal hashes; nulls add 0.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("GenericServerErrorWarning(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button phone support dialog; defaults are the phone_support ids, not dismissible,
    * BlockType.ERROR and the label "Phone Cancel".
    */
   public static final class GenericServerErrorWithSupport extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public GenericServerErrorWithSupport() {
         // Mask 127 covers all seven.
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 123 (127 minus 4) keeps the caller's positiveBtn and defaults the rest,
       * including the negative support button.
       */
      public GenericServerErrorWithSupport(int title, int body, int positiveBtn, int negativeBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_phone_support_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_phone_support_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_phone_support_positive;
         }

         if((mask & 8) != 0) {
            // negativeBtn is the fourth parameter and therefore bit 8.
            negativeBtn = R.string.dialog_phone_support_negative;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Phone Cancel";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.negativeBtn = negativeBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Both button ids must match for equality.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.GenericServerErrorWithSupport) {
               DialogContent.GenericServerErrorWithSupport that = (DialogContent.GenericServerErrorWithSupport)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Four-id fold like the other two-button classes.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("GenericServerErrorWithSupport(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button SMS dialog with the sms_max strings, not dismissible, BlockType.ERROR and the
    * label "SMS Max Attempts" by default.
    */
   public static final class SmsMaxAttempts extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public SmsMaxAttempts() {
         // Mask 63 takes every default.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 47 (63 minus 16) keeps the caller's type, which may be null, and defaults
       * everything else.
       */
      public SmsMaxAttempts(int title, int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_sms_max_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_sms_max_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_sms_max_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "SMS Max Attempts";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Six fields, exact class.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.SmsMaxAttempts) {
               DialogContent.SmsMaxAttempts that = (DialogContent.SmsMaxAttempts)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Matches the fields read by equals.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("SmsMaxAttempts(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button SMS dialog using the sms_expired strings, not dismissible, BlockType.ERROR and
    * the label "SMS Expired Code" by default.
    */
   public static final class SmsExpiredCode extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public SmsExpiredCode() {
         // Sets all six mask bits.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 0 with all arguments supplied stores them unchanged, so nothing from the
       * expired-code defaults is used.
       */
      public SmsExpiredCode(int title, int body, int positiveBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_sms_expired_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_sms_expired_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_sms_expired_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "SMS Expired Code";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * An SmsMaxAttempts with the same values is still unequal, because the instanceof test names
       * this class.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.SmsExpiredCode) {
               DialogContent.SmsExpiredCode that = (DialogContent.SmsExpiredCode)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Same three-id fold as SmsMaxAttempts, so equal field values in the two classes give equal
       * hashes even though equals says they differ.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("SmsExpiredCode(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button dialog with the phone_unregistered ids, not dismissible, BlockType.ERROR and the
    * label "Phone Not Registered" by default.
    */
   public static final class PhoneNotRegistered extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public PhoneNotRegistered() {
         // Mask 127 applies every default.
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 111 (127 minus 16) keeps the caller's dismissible flag and defaults the
       * other six.
       */
      public PhoneNotRegistered(int title, int body, int positiveBtn, int negativeBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_phone_unregistered_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_phone_unregistered_body;
         }

         if((mask & 4) != 0) {
            positiveBtn = R.string.dialog_phone_unregistered_positive;
         }

         if((mask & 8) != 0) {
            negativeBtn = R.string.dialog_phone_unregistered_negative;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Phone Not Registered";
         }

         this.title = title;
         this.body = body;
         this.positiveBtn = positiveBtn;
         this.negativeBtn = negativeBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares both buttons, the flag, and null-tolerant type and label.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.PhoneNotRegistered) {
               DialogContent.PhoneNotRegistered that = (DialogContent.PhoneNotRegistered)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Four ids, then the flag, type and label.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PhoneNotRegistered(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button error dialog with only a no-argument constructor that assigns the invite_code ids,
    * false, BlockType.ERROR and the label "Incorrect Invite Code"; all instances are equal.
    */
   public static final class IncorrectInviteCode extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * No parameters, so every field has exactly one possible value.
       */
      public IncorrectInviteCode() {
         super(null);
         this.title = R.string.dialog_invite_code_title;
         this.body = R.string.dialog_invite_code_body;
         this.positiveBtn = R.string.dialog_invite_code_positive;
         this.negativeBtn = R.string.dialog_invite_code_negative;
         this.dismissible = false;
         this.type = BlockType.ERROR;
         this.analyticsString = "Incorrect Invite Code";
      }
      
      /**
       * For two instances of this class, this reaches the field check and always returns true.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.IncorrectInviteCode) {
               DialogContent.IncorrectInviteCode that = (DialogContent.IncorrectInviteCode)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Every instance yields the same value.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("IncorrectInviteCode(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button alert dialog that has no analytics label, so renderTo passes null in that slot.
    * Defaults: the cancel_before ids, dismissible true and BlockType.ALERT.
    */
   public static final class CancelBeforeDipping extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final int secondaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      
      public CancelBeforeDipping() {
         // Mask 63 covers the six parameters, since there is no label.
         this(0, 0, 0, 0, false, null, 63);
      }
      
      /**
       * Bit 32 here is the type rather than a label; example: mask 31 keeps only the caller's
       * type.
       */
      public CancelBeforeDipping(int title, int body, int primaryBtn, int secondaryBtn, boolean dismissible, BlockType type, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_cancel_before_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_cancel_before_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_cancel_before_primary;
         }

         if((mask & 8) != 0) {
            secondaryBtn = R.string.dialog_cancel_before_secondary;
         }

         if((mask & 16) != 0) {
            // This default makes the dialog dismissible, unlike most dialogs in this file.
            dismissible = true;
         }

         if((mask & 32) != 0) {
            type = BlockType.ALERT;
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.secondaryBtn = secondaryBtn;
         this.dismissible = dismissible;
         this.type = type;
      }
      
      /**
       * Six fields and no label to compare.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.CancelBeforeDipping) {
               DialogContent.CancelBeforeDipping that = (DialogContent.CancelBeforeDipping)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.secondaryBtn == that.secondaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Ends after the type term with no final multiply, because no label follows. Title 1, body
       * 2, primary 3, secondary 4 gives 986110; a true flag then gives 30569441 before the type
       * hash is added.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31 + this.secondaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         return result + (this.type != null ? this.type.hashCode() : 0);
      }
      
      /**
       * Output ends at type because no label exists.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CancelBeforeDipping(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", secondaryBtn=");
         builder.append(this.secondaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Same shape as CancelBeforeDipping, but with the cancel_after ids; also dismissible by
    * default, BlockType.ALERT, and no label.
    */
   public static final class CancelAfterDipping extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final int secondaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      
      public CancelAfterDipping() {
         // Mask 63 fills all six fields.
         this(0, 0, 0, 0, false, null, 63);
      }
      
      /**
       * Example: mask 47 (63 minus 16) keeps the caller's flag, so passing false gives a
       * non-dismissible variant.
       */
      public CancelAfterDipping(int title, int body, int primaryBtn, int secondaryBtn, boolean dismissible, BlockType type, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_cancel_after_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_cancel_after_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_cancel_after_primary;
         }

         if((mask & 8) != 0) {
            secondaryBtn = R.string.dialog_cancel_after_secondary;
         }

         if((mask & 16) != 0) {
            dismissible = true;
         }

         if((mask & 32) != 0) {
            type = BlockType.ALERT;
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.secondaryBtn = secondaryBtn;
         this.dismissible = dismissible;
         this.type = type;
      }
      
      /**
       * A CancelBeforeDipping with the same values is unequal because of the class check.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.CancelAfterDipping) {
               DialogContent.CancelAfterDipping that = (DialogContent.CancelAfterDipping)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.secondaryBtn == that.secondaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Same label-free fold as CancelBeforeDipping.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31 + this.secondaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         return result + (this.type != null ? this.type.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("CancelAfterDipping(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", secondaryBtn=");
         builder.append(this.secondaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button network dialog using the no_network ids, which differ from the phone_no_network
    * ids of GenericNoNetworkRetry; defaults are not dismissible, BlockType.ERROR and the label "No
    * Network".
    */
   public static final class NoNetwork extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public NoNetwork() {
         // Mask 63 applies all six defaults.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 62 keeps the caller's title and defaults the rest.
       */
      public NoNetwork(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_no_network_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_no_network_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_no_network_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "No Network";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Exact-class comparison of six fields.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.NoNetwork) {
               DialogContent.NoNetwork that = (DialogContent.NoNetwork)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Three ids, then the flag, type and label.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("NoNetwork(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button upload warning dialog with the upload_warning ids, not dismissible,
    * BlockType.ERROR and the label "Upload Warning" by default.
    */
   public static final class ServerErrorWarning extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public ServerErrorWarning() {
         // Mask 63 takes every default.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 59 (63 minus 4) keeps the caller's primaryBtn and defaults the rest.
       */
      public ServerErrorWarning(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_upload_warning_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_upload_warning_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_upload_warning_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "Upload Warning";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares six fields of this exact class.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.ServerErrorWarning) {
               DialogContent.ServerErrorWarning that = (DialogContent.ServerErrorWarning)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Consistent with equals.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("ServerErrorWarning(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button upload cancel dialog using primary/secondary naming, with the upload_cancel ids,
    * not dismissible, BlockType.ERROR and the label "Upload Cancel" by default. Unlike the cancel
    * dialogs, it carries a label.
    */
   public static final class ServerErrorCancel extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final int secondaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public ServerErrorCancel() {
         // Mask 127 covers all seven.
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 119 (127 minus 8) keeps the caller's secondaryBtn and defaults everything
       * else.
       */
      public ServerErrorCancel(int title, int body, int primaryBtn, int secondaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_upload_cancel_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_upload_cancel_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_upload_cancel_primary;
         }

         if((mask & 8) != 0) {
            secondaryBtn = R.string.dialog_upload_cancel_secondary;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Upload Cancel";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.secondaryBtn = secondaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Both primary and secondary ids must match.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.ServerErrorCancel) {
               DialogContent.ServerErrorCancel that = (DialogContent.ServerErrorCancel)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.secondaryBtn == that.secondaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Four ids, the flag, then type and label.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31 + this.secondaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("ServerErrorCancel(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", secondaryBtn=");
         builder.append(this.secondaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button permission dialog with the permission_approve ids, not dismissible,
    * BlockType.ERROR and the label "Permission Approve" by default.
    */
   public static final class PermissionUpdate extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public PermissionUpdate() {
         // Mask 63 applies every default.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 61 (63 minus 2) keeps the caller's body and defaults the other five.
       */
      public PermissionUpdate(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_permission_approve_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_permission_approve_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_permission_approve_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "Permission Approve";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Exact-class, six-field comparison.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.PermissionUpdate) {
               DialogContent.PermissionUpdate that = (DialogContent.PermissionUpdate)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Equal fields give equal hashes.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PermissionUpdate(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Single-button permission dialog with the permission_settings ids, not dismissible,
    * BlockType.ERROR and the label "Permission Settings" by default.
    */
   public static final class PermissionSettings extends DialogContent {
      public final int title;
      public final int body;
      public final int primaryBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public PermissionSettings() {
         // Mask 63 takes all six defaults.
         this(0, 0, 0, false, null, null, 63);
      }
      
      /**
       * Example: mask 56 (bits 8, 16 and 32) keeps the caller's three ids and defaults the flag,
       * type and label.
       */
      public PermissionSettings(int title, int body, int primaryBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_permission_settings_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_permission_settings_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_permission_settings_button;
         }

         if((mask & 8) != 0) {
            dismissible = false;
         }

         if((mask & 16) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 32) != 0) {
            analyticsString = "Permission Settings";
         }

         this.title = title;
         this.body = body;
         this.primaryBtn = primaryBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * A PermissionUpdate with the same values is unequal because of the class check.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.PermissionSettings) {
               DialogContent.PermissionSettings that = (DialogContent.PermissionSettings)other;
               if(this.title == that.title && this.body == that.body && this.primaryBtn == that.primaryBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Same fold as PermissionUpdate, so matching field values in the two classes give matching
       * hashes.
       */
      @Override
      public int hashCode() {
         int result = ((this.title * 31 + this.body) * 31 + this.primaryBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("PermissionSettings(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", primaryBtn=");
         builder.append(this.primaryBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button error dialog with only a no-argument constructor that assigns the update_pcp ids,
    * false, BlockType.ERROR and the label "PCP Portal Share Upgraded Version"; every instance is
    * equal.
    */
   public static final class UpdatePcpBlock extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      /**
       * Every field gets its one constant value.
       */
      public UpdatePcpBlock() {
         super(null);
         this.title = R.string.dialog_update_pcp_title;
         this.body = R.string.dialog_update_pcp_body;
         this.positiveBtn = R.string.dialog_update_pcp_positive;
         this.negativeBtn = R.string.dialog_update_pcp_negative;
         this.dismissible = false;
         this.type = BlockType.ERROR;
         this.analyticsString = "PCP Portal Share Upgraded Version";
      }
      
      /**
       * Always true for two instances of this class.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.UpdatePcpBlock) {
               DialogContent.UpdatePcpBlock that = (DialogContent.UpdatePcpBlock)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * The same hash for every instance.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("UpdatePcpBlock(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
   
   /**
    * Two-button dialog with the rooted ids, not dismissible, BlockType.ERROR and the label "Rooted
    * Device" by default. Its constructor's third parameter is named primaryBtn but is stored in
    * positiveBtn.
    */
   public static final class RootedDevice extends DialogContent {
      public final int title;
      public final int body;
      public final int positiveBtn;
      public final int negativeBtn;
      public final boolean dismissible;
      public final BlockType type;
      public final String analyticsString;
      
      public RootedDevice() {
         // Mask 127 covers all seven parameters.
         this(0, 0, 0, 0, false, null, null, 127);
      }
      
      /**
       * Example: mask 123 (127 minus 4) stores the caller's third argument in positiveBtn and
       * defaults the rest.
       */
      public RootedDevice(int title, int body, int primaryBtn, int negativeBtn, boolean dismissible, BlockType type, String analyticsString, int mask) {
         super(null);
         if((mask & 1) != 0) {
            title = R.string.dialog_rooted_title;
         }

         if((mask & 2) != 0) {
            body = R.string.dialog_rooted_body;
         }

         if((mask & 4) != 0) {
            primaryBtn = R.string.dialog_rooted_positive;
         }

         if((mask & 8) != 0) {
            negativeBtn = R.string.dialog_rooted_negative;
         }

         if((mask & 16) != 0) {
            dismissible = false;
         }

         if((mask & 32) != 0) {
            type = BlockType.ERROR;
         }

         if((mask & 64) != 0) {
            analyticsString = "Rooted Device";
         }

         this.title = title;
         this.body = body;
         // The value assigned here reaches renderTo's third slot through positiveBtn.
         this.positiveBtn = primaryBtn;
         this.negativeBtn = negativeBtn;
         this.dismissible = dismissible;
         this.type = type;
         this.analyticsString = analyticsString;
      }
      
      /**
       * Compares positiveBtn and negativeBtn along with the other five fields.
       */
      @Override
      public boolean equals(Object other) {
         boolean equal;
         if(this != other) {
            if(other instanceof DialogContent.RootedDevice) {
               DialogContent.RootedDevice that = (DialogContent.RootedDevice)other;
               if(this.title == that.title && this.body == that.body && this.positiveBtn == that.positiveBtn && this.negativeBtn == that.negativeBtn && this.dismissible == that.dismissible && Intrinsics.areEqual(this.type, that.type) && Intrinsics.areEqual(this.analyticsString, that.analyticsString)) {
                  return true;
               }
            }

            equal = false;
         } else {
            equal = true;
         }

         return equal;
      }
      
      /**
       * Four ids, then the flag, type and label.
       */
      @Override
      public int hashCode() {
         int result = (((this.title * 31 + this.body) * 31 + this.positiveBtn) * 31 + this.negativeBtn) * 31;
         result = (result + (this.dismissible ? 1 : 0)) * 31;
         result = (result + (this.type != null ? this.type.hashCode() : 0)) * 31;
         return result + (this.analyticsString != null ? this.analyticsString.hashCode() : 0);
      }
      
      /**
       * Prints the field name positiveBtn, which holds the constructor's primaryBtn argument.
       */
      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("RootedDevice(title=");
         builder.append(this.title);
         builder.append(", body=");
         builder.append(this.body);
         builder.append(", positiveBtn=");
         builder.append(this.positiveBtn);
         builder.append(", negativeBtn=");
         builder.append(this.negativeBtn);
         builder.append(", dismissible=");
         builder.append(this.dismissible);
         builder.append(", type=");
         builder.append(this.type);
         builder.append(", analyticsString=");
         builder.append(this.analyticsString);
         builder.append(")");
         return builder.toString();
      }
   }
}
