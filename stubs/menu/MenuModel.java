// Stand-in for appcompat's menu builder, as passed to menu callbacks.
package menu;

public class MenuModel {
}
