/*
 * Wraps a single-line form field made of a title, an editable text box and an optional right-side
 * icon, and validates what is typed into it. Setters return the item so configuration calls can be
 * chained. The colors and background IDs they store are used later by showError and clearError.
 * getErrorMsg is the validation entry point: it checks for empty input first, then the regex
 * pattern kept by the base class, switches the field's look to match, and returns the message to
 * show, with "" meaning valid. Checks for email, an eight-digit checksum code and a carrier code
 * can also be called directly.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvovo.wmaformview.R;

import java.lang.reflect.Field;
import java.util.regex.Pattern;

public class EditTextItem extends FormItemView
{
	private Context context;
	private LinearLayout wholeLayout;
	private TextView titleTextView;
	private EditText editText;
	private ImageView rightIconView;
	/**
	 * Normal text color that clearError restores; it is read from the layout in the constructor
	 * and replaced by setEditTextColor.
	 */
	private int editTextColor;
	private int errorTextColor;
	/**
	 * A resource ID of 0 means no background was set, and showError and clearError then leave the
	 * current background in place.
	 */
	private int backgroundResId;
	private int errorBackgroundResId;
	/**
	 * Only records the value passed to setInputMaxLength; it does not read back filters set
	 * elsewhere.
	 */
	private int inputMaxLength;
	private String emptyErrorMessage;
	private String regexErrorMessage;
	
	public EditTextItem(Context context)
	{
		// The base constructor has already inflated the layout from getLayoutId, so getView() can
		// be searched for the child views here.
		super(context);
		this.context = context;
		wholeLayout = getView().findViewById(R.id.whole_layout);
		titleTextView = getView().findViewById(R.id.title_text);
		editText = getView().findViewById(R.id.edit_text);
		editTextColor = editText.getCurrentTextColor();
		rightIconView = getView().findViewById(R.id.edit_next);
	}
	
	/**
	 * Same as the one-argument constructor, but also stores type in the base class for getType.
	 */
	public EditTextItem(Context context, String type)
	{
		super(context, type);
		this.context = context;
		wholeLayout = getView().findViewById(R.id.whole_layout);
		titleTextView = getView().findViewById(R.id.title_text);
		editText = getView().findViewById(R.id.edit_text);
		editTextColor = editText.getCurrentTextColor();
		rightIconView = getView().findViewById(R.id.edit_next);
	}
	
	@Override
	public int getLayoutId()
	{
		return R.layout.formview_item_edit_text;
	}
	
	public String getTitleText()
	{
		if (!TextUtils.isEmpty(titleTextView.getText().toString()))
		{
			return titleTextView.getText().toString();
		}
		else
		{
			return "";
		}
	}
	
	public LinearLayout getWholeLayout()
	{
		return wholeLayout;
	}
	
	public EditText getEditText()
	{
		return editText;
	}
	
	public String getInputString()
	{
		return editText.getText().toString();
	}

	@Override
	public String getErrorMsg()
	{
		// Empty input is checked before the regex, so an empty field reports emptyErrorMessage
		// even when no pattern is set. Either message is null if its setter was never called.
		if (TextUtils.isEmpty(getInputString()))
		{
			showError();
			return emptyErrorMessage;
		}

		// Valid input restores the normal look and returns "", which callers read as no error.
		if (validateRegexPattern())
		{
			clearError();
			return "";
		}
		else
		{
			showError();
			return regexErrorMessage;
		}
	}

	@Override
	public boolean validateRegexPattern()
	{
		// getRegexPattern turns a null pattern into "", so an unset pattern counts as passing.
		if (!TextUtils.isEmpty(getRegexPattern()))
		{
			return regexMatches(getRegexPattern());
		}
		else
		{
			return true;
		}
	}
	
	public void showError()
	{
		editText.setTextColor(errorTextColor);

		// Skipped when no error background was set, because a resource ID of 0 would clear the
		// background instead of swapping it.
		if(errorBackgroundResId != 0)
		{
			getView().setBackgroundResource(errorBackgroundResId);
		}
	}

	public void clearError()
	{
		editText.setTextColor(editTextColor);

		if(backgroundResId != 0)
		{
			getView().setBackgroundResource(backgroundResId);
		}
	}

	/**
	 * 驗證此欄位字元是否符合此正規式
	 * @param regex 正規式
	 * @return 是否符合正規式
	 */
	public boolean regexMatches(String regex)
	{
		// Pattern.matches needs the whole input to match, not just part of it; for example \d{8}
		// accepts "12345678" but not "A12345678". An invalid pattern throws
		// PatternSyntaxException.
		return Pattern.matches(regex, getInputString());
	}

	/**
	 * 驗證Email
	 * @return True爲驗證通過,False爲驗證不通過
	 */
	public boolean validateEmail()
	{
		//帳號名稱
		//1.允許數字(0-9)
		//2.允許英文字母(a-zA-Z)
		//3.允許（._%+-）
		//4.[.@]後允許數字(0-9)，允許英文字母(a-zA-Z)，允許（.-）
		//5.[.]後限制2-6個英文字母(a-zA-Z)
		String regularExpression = "^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,6}$";
		return regexMatches(regularExpression);
	}

	/**
	 * 顯示或不顯示 Right Icon
	 * @param isShow true爲顯示，false爲不顯示
	 */
	public EditTextItem setRightIconVisibility(boolean isShow)
	{
		// GONE rather than INVISIBLE, so a hidden icon takes no space in the row.
		rightIconView.setVisibility(isShow ? View.VISIBLE : View.GONE);
		return this;
	}

	public EditTextItem setEditTextEnabled(boolean enabled)
	{
		editText.setEnabled(enabled);
		return this;
	}

	public EditTextItem setTitleText(String titleText)
	{
		titleTextView.setText(titleText);
		return this;
	}
	
	public EditTextItem setTitleText(int resourceId)
	{
		titleTextView.setText(resourceId);
		return this;
	}
	
	public EditTextItem setTitleTextSize(int dimenId)
	{
		// getDimension already converts the dimension resource to pixels, so the size is applied
		// in PX units to avoid scaling it a second time.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
		return this;
	}
	
	public EditTextItem setTitleTextColor(int color)
	{
		titleTextView.setTextColor(color);
		return this;
	}

	public EditTextItem setTitleLeftIcon(int resourceId, int drawablePadding)
	{
		// Sets only the left drawable; an ID of 0 leaves the other three compound drawable slots
		// empty.
		titleTextView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
		titleTextView.setCompoundDrawablePadding(drawablePadding);
		return this;
	}
	
	public EditTextItem setPadding(int padding)
	{
		wholeLayout.setPadding(padding, padding, padding, padding);
		return this;
	}
	
	public EditTextItem setPadding(int left, int top, int right, int bottom)
	{
		wholeLayout.setPadding(left, top, right, bottom);
		return this;
	}
	
	public EditTextItem setInputType(int inputType)
	{
		editText.setInputType(inputType);
		return this;
	}
	
	public EditTextItem setHint(String hint)
	{
		// A null or empty hint is ignored, and the previous hint stays.
		if (!TextUtils.isEmpty(hint))
		{
			editText.setHint(hint);
		}
		
		return this;
	}
	
	public EditTextItem setHint(int resourceId)
	{
		editText.setHint(resourceId);
		return this;
	}
	
	public EditTextItem setHintTextColor(int hintTextColor)
	{
		editText.setHintTextColor(hintTextColor);
		return this;
	}

	public EditTextItem setEditTextSize(int dimenId)
	{
		editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(dimenId));
		return this;
	}

	public EditTextItem setEditTextColor(int editTextColor)
	{
		// Stored so that clearError brings this color back after an error.
		this.editTextColor = editTextColor;
		editText.setTextColor(editTextColor);
		return this;
	}

	public EditTextItem setErrorTextColor(int errorTextColor)
	{
		// Only stored; it takes effect at the next showError.
		this.errorTextColor = errorTextColor;
		return this;
	}

	public EditTextItem setBackground(int backgroundResId)
	{
		this.backgroundResId = backgroundResId;
		getView().setBackgroundResource(backgroundResId);
		return this;
	}

	public EditTextItem setErrorBackground(int errorBackgroundResId)
	{
		// Only stored; showError applies it.
		this.errorBackgroundResId = errorBackgroundResId;
		return this;
	}

	public EditTextItem setInputString(String input)
	{
		editText.setText(input);
		return this;
	}

	public EditTextItem setInputString(int resourceId)
	{
		editText.setText(resourceId);
		return this;
	}

	public EditTextItem setEmptyErrorMessage(String emptyErrorMessage)
	{
		this.emptyErrorMessage = emptyErrorMessage;
		return this;
	}

	public EditTextItem setRegexErrorMessage(String regexErrorMessage)
	{
		this.regexErrorMessage = regexErrorMessage;
		return this;
	}

	public int getInputMaxLength()
	{
		return inputMaxLength;
	}

	public EditTextItem setInputMaxLength(int maxLength)
	{
		// Replaces every filter already on the EditText with this one length filter, so typed,
		// pasted or set text beyond maxLength is cut off.
		InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
		editText.setFilters(filters);
		this.inputMaxLength = maxLength;
		return this;
	}

	public EditTextItem setRightIcon(int resourceId)
	{
		Drawable icon = context.getResources().getDrawable(resourceId);
		rightIconView.setImageDrawable(icon);
		return this;
	}

	public EditTextItem setRightIcon(int resourceId, boolean isShow)
	{
		Drawable icon = context.getResources().getDrawable(resourceId);
		rightIconView.setImageDrawable(icon);
		setRightIconVisibility(isShow);
		return this;
	}

	public interface OnRightIconClickListener
	{
		void onClick();
	}

	public EditTextItem setOnRightIconClickListener(final OnRightIconClickListener onRightIconClickListener)
	{
		// The lambda drops the clicked View, because the listener takes no argument. Any earlier
		// listener on the icon is replaced.
		rightIconView.setOnClickListener(v -> onRightIconClickListener.onClick());
		return this;
	}

	/**
	 * 驗證統一編號
	 * 規則：
	 *  1.一定爲八碼
	 *  2.sum=0
	 *  3.依序乘上每一個號碼. 如: 1.2.1.2.1.2.4.1
	 *  4.若目標統編爲12345678
	 *  5.1X1+2X2+3X1+4X2+5X1+6X2+7X4+8X1
	 *  6.每次計算的乘積，取十位數與個位數相加後加總
	 *  7.相加的餘數mod=sum%10 若爲0或(第七個號碼爲7的情況 mod+1=10)，則統編正確
	 *
	 * @return 是否爲有效統編
	 */
	public boolean validateUnitCode()
	{
		//確認是否符合格式
		String regularExpression = "^\\d{8}$";
		// Only exactly eight ASCII digits reach the checksum, so charAt(0) to charAt(7) are always
		// present.
		if (regexMatches(regularExpression))
		{
			int sum = 0;
			int[] input = {1, 2, 1, 2, 1, 2, 4, 1};
			int product;
			for (int i = 0; i <= input.length - 1; i++)
			{
				// Each digit is multiplied by its weight; the largest product is 9 × 4 = 36, so a
				// product never has more than two digits.
				product = Character.getNumericValue(getInputString().charAt(i)) * input[i];
				// Adds the tens digit and the units digit of the product: for 28, (28 - 8) / 10 =
				// 2, plus 8, gives 10.
				sum = sum + ((product - (product % 10)) / 10) + (product % 10);
			}
			int mod = sum % 10;
			// For "12345678" the digit sums are 1, 4, 3, 8, 5, 3, 10, 8, which total 42, so mod is
			// 2 and the check fails. When the seventh digit is '7', a remainder of 9 is accepted
			// as well.
			return (mod == 0 || (getInputString().charAt(6) == '7' && mod == 9));
		}
		else
		{
			return false;
		}
	}

	/**
	 * 驗證通用載具(手機條碼)
	 *
	 * @return True爲驗證通過,False爲驗證不通過
	 */
	public boolean validateGeneralCarrier()
	{
		//GENERAL_CARRIER(/+ 7碼，含大寫英文字母、0~9、+、-、.)
		String regularExpression = "^\\/[0-9A-Z\\+\\-\\.]{7}$";
		// The input must be "/" followed by exactly seven characters from A–Z, 0–9, "+", "-" and
		// ".". "/AB12+.-" passes, while a lowercase letter or an eighth character fails.
		return regexMatches(regularExpression);
	}

	/**
	 * 利用ReflectionAPI 修改EditText Cursor Drawable Color
	 * @param color Cursor Color
	 */
	private void tintCursorDrawable(int color)
	{
		// Every failure, including a field the running platform does not have, is swallowed and
		// leaves the cursor unchanged.
		try
		{
			Field cursorDrawableRes;
			// Reads a private TextView field holding the cursor drawable resource ID, which is
			// then used to load the tinted copies.
			cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
			cursorDrawableRes.setAccessible(true);
			int drawableResId = cursorDrawableRes.getInt(editText);

			Field editorField = TextView.class.getDeclaredField("mEditor");
			editorField.setAccessible(true);
			// The cursor drawables are stored on TextView's internal editor object, not on the
			// TextView itself.
			Object editor = editorField.get(editText);

			Field cursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
			cursorDrawable.setAccessible(true);
			// Two separately loaded copies are tinted and stored together as the editor's cursor
			// drawable array.
			Drawable[] drawables = new Drawable[2];
			drawables[0] = editText.getContext().getResources().getDrawable(drawableResId);
			drawables[1] = editText.getContext().getResources().getDrawable(drawableResId);
			drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
			cursorDrawable.set(editor, drawables);
		}
		catch (Throwable ignored)
		{
		}
	}

	/**
	 * 利用ReflectionAPI 修改EditText Select Handles Color
	 * @param color Select Handles Color
	 */
	private void tintSelectHandles(int color)
	{
		// An exception stops the loop, so handles after the failing one keep their old color. The
		// stack trace is printed and nothing is rethrown.
		try
		{
			Field editorField = TextView.class.getDeclaredField("mEditor");
			if (!editorField.isAccessible())
			{
				editorField.setAccessible(true);
			}

			Object editor = editorField.get(editText);
			Class<?> editorClass = editor.getClass();

			// The two arrays are matched by index: each handle field on the editor pairs with the
			// TextView field that holds its resource ID.
			String[] handleNames = {"mSelectHandleLeft", "mSelectHandleRight", "mSelectHandleCenter"};
			String[] resNames = {"mTextSelectHandleLeftRes", "mTextSelectHandleRightRes", "mTextSelectHandleRes"};

			for (int i = 0; i < handleNames.length; i++)
			{
				Field handleField = editorClass.getDeclaredField(handleNames[i]);
				if (!handleField.isAccessible())
				{
					handleField.setAccessible(true);
				}

				Drawable handleDrawable = (Drawable) handleField.get(editor);
				// A null handle field falls back to loading the drawable from the resource ID
				// stored on the TextView.
				if (handleDrawable == null)
				{
					Field resField = TextView.class.getDeclaredField(resNames[i]);
					if (!resField.isAccessible())
					{
						resField.setAccessible(true);
					}
					int resId = resField.getInt(editText);
					handleDrawable = editText.getResources().getDrawable(resId);
				}

				if (handleDrawable != null)
				{
					// mutate() gives this drawable its own state, so the color filter does not
					// reach other views that share the same resource.
					Drawable drawable = handleDrawable.mutate();
					drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
					handleField.set(editor, drawable);
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public EditTextItem setCursorColor(int cursorColor)
	{
		// Tints the cursor first, then the selection handles, with the same color; neither step
		// throws to the caller.
		tintCursorDrawable(cursorColor);
		tintSelectHandles(cursorColor);
		return this;
	}

}
