/*
 * Lists the consent choices, each paired with its display label.
 */
package max;

public enum ConsentOption {
  USER_CAN_SET("User can set"),
  YES("Yes"),
  NO("No");

  public final String label;

  ConsentOption(String label) {
    this.label = label;
  }
}
