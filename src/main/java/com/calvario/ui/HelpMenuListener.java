package com.calvario.ui;

/**
 * Receives the chosen help entry; numbering starts at 1, and HelpMenuDialog sends 1 to 5.
 */
public interface HelpMenuListener {
	/**
	 * 条目选中回调方法
	 * 
	 * @param item 从1开始
	 */
	void onItemSelected(int item);
}
