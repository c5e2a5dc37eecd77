/*
 * Holds one row of a single- or multi-select list and builds rows from question options and the
 * current answer. buildRows keeps the options map's iteration order and copies each option's key,
 * label, exclusive flag and colors. It marks a row selected by matching the option key against the
 * answer, in a way that depends on the answer's type. Equality, hash and string form cover all six
 * fields, including the mutable isSelected flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Represents a selectable row (multi or single select).
 */
public final class SelectableRowData
{

  public final String key;

  public final String label;

  public final boolean isExclusive;

  public final Integer fillTextColor;

  public final Integer backgroundColor;

  /**
   * The only mutable field, and equals and hashCode read it, so changing it while the row is a
   * hash map key or set member makes the row unfindable there.
   */
  public boolean isSelected;

  public SelectableRowData(
      String key,
      String label,
      boolean isExclusive,
      Integer fillTextColor,
      Integer backgroundColor,
      boolean isSelected) {
    this.key = key;
    this.label = label;
    this.isExclusive = isExclusive;
    this.fillTextColor = fillTextColor;
    this.backgroundColor = backgroundColor;
    this.isSelected = isSelected;
  }

  /**
   * Build a list of RowData from the map of selectable option and the selected state.
   */
  public static final List<SelectableRowData> buildRows(
      Map<String, QuestionOption> selectOptions, TextFieldState selectState) {
    // Initial capacity comes from the number of options.
    List<SelectableRowData> rows = new ArrayList<>(selectOptions.size());

    for (QuestionOption selectOption : selectOptions.values()) {
      boolean isSelected;
      // A null answer leaves every row unselected.
      if (selectState == null) {
        isSelected = false;
      } else if (selectState instanceof SingleSelectAnswer) {
        // For a single-select answer, a row is selected when the answer's key equals the option
        // key; areEqual also treats two nulls as equal.
        isSelected = Intrinsics.areEqual(((SingleSelectAnswer) selectState).key, selectOption.key);
      } else if (selectState instanceof MultiSelectAnswer) {
        // For a multi-select answer, a row is selected when the option key is a key of the
        // selections map.
        isSelected = ((MultiSelectAnswer) selectState).selections.containsKey(selectOption.key);
      } else if (selectState instanceof SelectionAnswer) {
        // The select dialog's previous answer: the rows it chose.
        isSelected = false;
        // Every previously chosen row is checked without stopping early, and one matching key is
        // enough.
        for (SelectableRowData row : ((SelectionAnswer) selectState).selected) {
          isSelected |= Intrinsics.areEqual(row.key, selectOption.key);
        }
      } else {
        // Any other answer type is rejected rather than shown unselected.
        throw new IllegalStateException("Unsupported ");
      }

      rows.add(
          new SelectableRowData(
              selectOption.key,
              selectOption.label,
              selectOption.exclusive,
              selectOption.fillTextColor,
              selectOption.backgroundColor,
              isSelected));
    }

    return rows;
  }

  @Override
  public boolean equals(Object other) {
    // Identical references are equal at once; otherwise all six fields are compared, using
    // areEqual for the nullable ones.
    if (this != other) {
      if (other instanceof SelectableRowData) {
        SelectableRowData rowData = (SelectableRowData) other;
        if (Intrinsics.areEqual(key, rowData.key)
            && Intrinsics.areEqual(label, rowData.label)
            && isExclusive == rowData.isExclusive
            && Intrinsics.areEqual(fillTextColor, rowData.fillTextColor)
            && Intrinsics.areEqual(backgroundColor, rowData.backgroundColor)
            && isSelected == rowData.isSelected) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String key = this.key;
    int hash;
    String label = this.label;
    Integer fillTextColor = this.fillTextColor;
    Integer backgroundColor = this.backgroundColor;
    // Each field's hash is added and the running total multiplied by 31, with null counting 0 and
    // booleans 1 or 0; with every field null or false the result is 0.
    hash = (key != null ? key.hashCode() : 0) * 31;
    hash = (hash + (label != null ? label.hashCode() : 0)) * 31;
    hash = (hash + (isExclusive ? 1 : 0)) * 31;
    hash = (hash + (fillTextColor != null ? fillTextColor.hashCode() : 0)) * 31;
    hash = (hash + (backgroundColor != null ? backgroundColor.hashCode() : 0)) * 31;
    return hash + (isSelected ? 1 : 0);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("SelectableRowData(key=");
    sb.append(key);
    sb.append(", label=");
    sb.append(label);
    sb.append(", isExclusive=");
    sb.append(isExclusive);
    sb.append(", fillTextColor=");
    sb.append(fillTextColor);
    sb.append(", backgroundColor=");
    sb.append(backgroundColor);
    sb.append(", isSelected=");
    sb.append(isSelected);
    sb.append(")");
    return sb.toString();
  }
}
