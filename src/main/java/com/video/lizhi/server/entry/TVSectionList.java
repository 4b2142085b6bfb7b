/*
 * Serializable holder for one section: ids, display attributes, "more" link settings, and several
 * content lists of VideoThmeStyleModel items. It also has slots for a NativeUnifiedADData and a
 * TTNativeExpressAd object. Every member is a plain getter or setter, and setters store the given
 * reference with no check or copy logic.
 */
package com.video.lizhi.server.entry;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization writes every non-transient field, so any object stored in these fields must
 * itself be serializable, or writing an instance fails with NotSerializableException.
 */
public class   TVSectionList  implements Serializable {

	
	
	private String section_id;
	private String column_id;
	/**
	 * An int here, while VideoThmeStyleModel stores its is_new as a string, so values moving
	 * between the two types need converting.
	 */
	private int is_new;
	private String special_id;
	private String name;
	private String sort;
	private String size;
	private String color;
	private String style;
	private String adtype;
	private String adPosid;
	private int show_more;
	private String is_jump_more;
	private String jump_more_special_id;
	private int jump_more_type;
	private String isvideo;

	/**
	 * Holds a single AlbumDetailEntry.SpecialInfoBean, not a collection, despite the field name.
	 */
	private AlbumDetailEntry.SpecialInfoBean special_list;
	private ArrayList<VideoThmeStyleModel> tv_list;
	/**
	 * Nested lists: each outer element is its own list of models, so for example
	 * getZhuifan_list().get(0) is a whole group of items.
	 */
	private ArrayList<ArrayList<VideoThmeStyleModel>> zhuifan_list;
	/**
	 * Same nested shape as zhuifan_list, an outer list of inner model lists.
	 */
	private ArrayList<ArrayList<VideoThmeStyleModel>> section_custom_list;
	/**
	 * A separate list of strings. Nothing in this class ties its length or order to
	 * section_custom_list.
	 */
	private ArrayList<String> section_custom_tab_list;
	/**
	 * Left null until setSkip_list runs, because nothing in this class creates it.
	 */
	private SkipListBean skip_list;

	/**
	 * Both ad slots can be set on the same instance, since neither setter clears the other.
	 */
	private NativeUnifiedADData unifiedADData;
	private TTNativeExpressAd nativeExpressAd;

	/**
	 * Left null until setVideothmestylemodel is called.
	 */
	private VideoThmeStyleModel videothmestylemodel = null;//临时显示的依赖中间对象
	/**
	 * Starts at 0. VideoThmeStyleModel has a field of the same name that also starts at 0, its int
	 * default, but the two are never linked here.
	 */
	private int interpositionType = 0;

	public String getAdPosid() {
		return adPosid;
	}

	public String getAdtype() {
		return adtype;
	}

	public String getColor() {
		return color;
	}

	public String getColumn_id() {
		return column_id;
	}

	public int getInterpositionType() {
		return interpositionType;
	}

	public String getIs_jump_more() {
		return is_jump_more;
	}

	public int getIs_new() {
		return is_new;
	}

	public String getIsvideo() {
		return isvideo;
	}

	public String getJump_more_special_id() {
		return jump_more_special_id;
	}

	public int getJump_more_type() {
		return jump_more_type;
	}

	public String getName() {
		return name;
	}

	public TTNativeExpressAd getNativeExpressAd() {
		return nativeExpressAd;
	}

	/**
	 * Returns the stored nested list itself, so changes through it affect this section.
	 */
	public ArrayList<ArrayList<VideoThmeStyleModel>> getSection_custom_list() {
		return section_custom_list;
	}

	public ArrayList<String> getSection_custom_tab_list() {
		return section_custom_tab_list;
	}

	public String getSection_id() {
		return section_id;
	}

	public int getShow_more() {
		return show_more;
	}

	public String getSize() {
		return size;
	}

	public SkipListBean getSkip_list() {
		return skip_list;
	}

	public String getSort() {
		return sort;
	}

	public String getSpecial_id() {
		return special_id;
	}

	public AlbumDetailEntry.SpecialInfoBean getSpecial_list() {
		return special_list;
	}

	public String getStyle() {
		return style;
	}

	public ArrayList<VideoThmeStyleModel> getTv_list() {
		return tv_list;
	}

	public NativeUnifiedADData getUnifiedADData() {
		return unifiedADData;
	}

	public VideoThmeStyleModel getVideothmestylemodel() {
		return videothmestylemodel;
	}

	public ArrayList<ArrayList<VideoThmeStyleModel>> getZhuifan_list() {
		return zhuifan_list;
	}

	public void setAdPosid(String adPosid) {
		this.adPosid = adPosid;
	}

	public void setAdtype(String adtype) {
		this.adtype = adtype;
	}

	public void setColor(String color) {
		this.color = color;
	}

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public void setInterpositionType(int interpositionType) {
		this.interpositionType = interpositionType;
	}

	public void setIs_jump_more(String is_jump_more) {
		this.is_jump_more = is_jump_more;
	}

	public void setIs_new(int is_new) {
		this.is_new = is_new;
	}

	public void setIsvideo(String isvideo) {
		this.isvideo = isvideo;
	}

	public void setJump_more_special_id(String jump_more_special_id) {
		this.jump_more_special_id = jump_more_special_id;
	}

	public void setJump_more_type(int jump_more_type) {
		this.jump_more_type = jump_more_type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNativeExpressAd(TTNativeExpressAd nativeExpressAd) {
		this.nativeExpressAd = nativeExpressAd;
	}

	public void setSection_custom_list(
			ArrayList<ArrayList<VideoThmeStyleModel>> section_custom_list) {
		this.section_custom_list = section_custom_list;
	}

	public void setSection_custom_tab_list(ArrayList<String> section_custom_tab_list) {
		this.section_custom_tab_list = section_custom_tab_list;
	}

	public void setSection_id(String section_id) {
		this.section_id = section_id;
	}

	public void setShow_more(int show_more) {
		this.show_more = show_more;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public void setSkip_list(SkipListBean skip_list) {
		this.skip_list = skip_list;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}

	public void setSpecial_list(AlbumDetailEntry.SpecialInfoBean special_list) {
		this.special_list = special_list;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setTv_list(ArrayList<VideoThmeStyleModel> tv_list) {
		this.tv_list = tv_list;
	}

	public void setUnifiedADData(NativeUnifiedADData unifiedADData) {
		this.unifiedADData = unifiedADData;
	}

	public void setVideothmestylemodel(VideoThmeStyleModel videothmestylemodel) {
		this.videothmestylemodel = videothmestylemodel;
	}

	public void setZhuifan_list(
			ArrayList<ArrayList<VideoThmeStyleModel>> zhuifan_list) {
		this.zhuifan_list = zhuifan_list;
	}


}
