/*
 * Runs the pinyin-initial keyboard inside layout_cn_keyboard for BattleActivity. Each of 26
 * letter-key IDs maps to its uppercase letter, and taps go to activity.inputChar. The delete key
 * calls deleteChar. The iv_input_type key hides this panel, shows activity.keyboardPanel and
 * stores inputType 1 in AppPrefs. The key IDs match EnKeyboardHandler's, so every lookup is scoped
 * to this panel's own layout.
 */
package com.lorsalor.play.crossword;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.lorsalor.play.crossword.R;
import com.calvario.prefs.AppPrefs;
import com.calvario.ui.DialogHelper;

final class CnKeyboardHandler implements View.OnClickListener
{
	final BattleActivity activity;
	SparseArray<Character> keyMap;
	View layout;

	public CnKeyboardHandler(BattleActivity activity)
	{
		this.activity = activity;
		// The panel must already be in the activity's view tree. If any key ID below is missing
		// from it, findViewById returns null and wiring that key throws.
		layout = activity.viewFinder.findChildView(R.id.layout_cn_keyboard);
		keyMap = new SparseArray<Character>();
		keyMap.put(R.id.tv_char_a, 'A');
		keyMap.put(R.id.tv_char_b, 'B');
		keyMap.put(R.id.tv_char_c, 'C');
		keyMap.put(R.id.tv_char_d, 'D');
		keyMap.put(R.id.tv_char_e, 'E');
		keyMap.put(R.id.tv_char_f, 'F');
		keyMap.put(R.id.tv_char_g, 'G');
		keyMap.put(R.id.tv_char_h, 'H');
		keyMap.put(R.id.tv_char_i, 'I');
		keyMap.put(R.id.tv_char_j, 'J');
		keyMap.put(R.id.tv_char_k, 'K');
		keyMap.put(R.id.tv_char_l, 'L');
		keyMap.put(R.id.tv_char_m, 'M');
		keyMap.put(R.id.tv_char_n, 'N');
		keyMap.put(R.id.tv_char_o, 'O');
		keyMap.put(R.id.tv_char_p, 'P');
		keyMap.put(R.id.tv_char_q, 'Q');
		keyMap.put(R.id.tv_char_r, 'R');
		keyMap.put(R.id.tv_char_s, 'S');
		keyMap.put(R.id.tv_char_t, 'T');
		keyMap.put(R.id.tv_char_u, 'U');
		keyMap.put(R.id.tv_char_v, 'V');
		keyMap.put(R.id.tv_char_w, 'W');
		keyMap.put(R.id.tv_char_x, 'X');
		keyMap.put(R.id.tv_char_y, 'Y');
		keyMap.put(R.id.tv_char_z, 'Z');

		// keyMap must be filled before this loop, since its keys are the only letter views that
		// get this listener.
		for (int i = 0, size = keyMap.size(); i < size; i++)
			layout.findViewById(keyMap.keyAt(i)).setOnClickListener(this);

		layout.findViewById(R.id.tv_char_delete).setOnClickListener(this);
		ImageView imgView = (ImageView) layout.findViewById(R.id.iv_input_type);
		imgView.setOnClickListener(this);
		imgView.setImageResource(R.drawable.alt_py_to_en_ic);
	}

	public final void setVisibility(int visibility)
	{
		layout.setVisibility(visibility);
	}

	@Override
	public final void onClick(View v)
	{
		// Only the letter keys, delete and iv_input_type carry this listener, so the final else
		// always finds a letter in keyMap.
		int id = v.getId();
		if (id == R.id.tv_char_delete)
			activity.deleteChar();
		else if (id == R.id.iv_input_type)
		{
			setVisibility(View.GONE);
			activity.keyboardPanel.setVisibility(View.VISIBLE);
			AppPrefs.get(v.getContext()).inputType = 1;
			Context context = v.getContext();
			int promptCount = AppPrefs.get(context).promptCount;
			// Explain the input mode only for the first three switches
			if (promptCount < 3)
			{
				// The title means "initial-letter input mode". The text says letter keys enter the
				// pinyin initials of each character, and correct answers show as Chinese in the
				// grid. The button label changes with the count: 0 gives "OK", 1 gives "Got it", 2
				// gives "Annoying, don't show it again".
				DialogHelper
						.show(context,
								"首字母输入模式",
								"点击键盘上的字母按键输入对应文字的拼音首字母，答案正确会在方格内显示为中文。",
								promptCount == 2 ? "啰嗦，别弹出来了"
										: promptCount == 1 ? "知道了" : "好的");
				// After three switches the stored count reaches 3, and the dialog is never shown
				// again.
				AppPrefs.get(context).promptCount = promptCount + 1;
			}
		}
		else
			activity.inputChar(keyMap.get(id));
	}
}
