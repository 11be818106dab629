/*
 * Listener contract that reports a tapped item by its list position.
 */
package com.velrifen.icasa.home.home.navigations;

public interface MyOnItemClickLinstener {
    public void onItemClick(int position);
}
