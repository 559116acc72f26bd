package com.galbenia.samanak.ResideMenu;

/**
 * Told when the SideMenu opens (a) and when it closes (b).
 */
public interface SideMenuListener {
    void a();

    void b();
}
