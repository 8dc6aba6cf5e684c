/*
 * Gives an object a settable reference to the shared menu controller.
 */
package ru.renvolio.shtirlitz_1.Menu;

public interface MenuControllerAware {
	 MenuController getMenuController();
	 void setMenuController(MenuController value);
}
