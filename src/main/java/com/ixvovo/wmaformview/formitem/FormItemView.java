/*
 * Base class for every form row. It inflates the row layout that the subclass names, and keeps the
 * row's type and an optional regex pattern. getErrorMsg is the validation hook that each subclass
 * fills in. Subclasses look up their child views in getView() after the super constructor returns.
 */
package com.ixvovo.wmaformview.formitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * 表格元素基本類別
 */
public abstract class FormItemView
{
	private View view;
	/** 控制此表格元件是否可點擊 */
	private boolean clickable = true;
	/** 該item的type*/
	private String type = "";
	/** 驗證的正規式，若爲""則不驗證 */
	private String regexPattern;

	public FormItemView(Context context)
	{
		// getLayoutId runs here, before the subclass constructor body, so overrides must return a
		// constant and must not use subclass fields. With a null parent, the root's layout params
		// are not created until the view is added to a container.
		view = LayoutInflater.from(context).inflate(getLayoutId(), null);
	}

	public FormItemView(Context context, String type)
	{
		view = LayoutInflater.from(context).inflate(getLayoutId(), null);
		this.type = type;
	}

	/**
	 * 取得元件Layout ID
	 *
	 * @return Layout ID
	 */
	public abstract int getLayoutId();

	/**
	 * 取得元件View
	 *
	 * @return 元件View
	 */
	public View getView()
	{
		return view;
	}

	/**
	 * 取得元件是否可點擊
	 *
	 * @return 元件是否可點擊
	 */
	public boolean isClickable()
	{
		return clickable;
	}

	/**
	 * 設定元件是否可點擊
	 *
	 * @param clickable true爲可點擊，false爲不可點擊
	 */
	public void setClickable(boolean clickable)
	{
		this.clickable = clickable;
	}

	/** 取得欲驗證的訊息內容 */
	public abstract String getErrorMsg();

	/** 更新頁面上的元件 */
	public void refresh() {}

	/** 取得欲驗證正規的正規式，若爲""則不驗證 */
	public String getRegexPattern()
	{
		// A null pattern is reported as "", which subclasses treat as having no pattern.
		return regexPattern == null ? "" : regexPattern;
	}

	/** 設定欲驗證的正規式，若爲""則不驗證 */
	public void setRegexPattern(String regularExpression)
	{
		this.regexPattern = regularExpression;
	}

	/** 依據正規式驗證是否正確(可覆寫的方法) */
	public boolean validateRegexPattern(){return true;}

	/** 設定此Item的Tag */
	public void setTag(String tag)
	{
		view.setTag(tag);
	}

	/** 取得此Item的tag */
	public String getTag()
	{
		// Needs an earlier setTag: with no tag set, getTag() returns null and toString() throws
		// NullPointerException.
		return view.getTag().toString();
	}

	/** 取得此Item的type */
	public String getType()
	{
		return type;
	}

}
