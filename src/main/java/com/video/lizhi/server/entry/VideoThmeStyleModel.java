/*
 * Serializable model of one listed item, mostly string fields with plain getters and setters. A
 * few accessors derive or alias values. getCont_id rebuilds an id from news_id and start_time, and
 * getNews_type maps "15" to "12" while getNews_typeN returns the raw value. getScore substitutes
 * "0.0" for a missing score and "10" for any score of 10 or more. getOnline_time and
 * setOnline_time share newest_online_time with their "newest" counterparts, and getMpl_list
 * returns the same list as getList.
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class VideoThmeStyleModel implements Serializable {

	private String news_id;
	private String title;
	private String desc;
	private String tag;
	private String sub_title;
	private String play_type;
	private String add_time;
	private String mark;
	private String start_time;
	private String mark_style;
	private String mark_sizecolor;
	private String mark_bgcolor;
	private String pubdate;
	private String up_count;
	private String total_count;
	private String name;
	private String id;
	private String act;
	private String cdn_har_pic;
	private String duration;
	private String har_pic;
	private String special_id;
	private String is_vip;
	private String play_seconds;
	private String dir;
	private String ver_pic;
	private String cat;
	private String area;
	private String news_type;
	private String is_new;
	/**
	 * Starts at 1 rather than the int default of 0.
	 */
	private int type = 1;// 数据是否为直播数据
	private ArrayList<PichVariethBean> list;
	private String vid;
	private String is_ticket;
	private String is_rec;
	private String score;
	/**
	 * Any value stored here is replaced on the next getCont_id call, which writes its own
	 * concatenation into this field.
	 */
	private String cont_id;
	private String comment;
	/**
	 * Read and written by both the newest_online_time and the online_time accessor pairs, so
	 * either setter changes what both getters return.
	 */
	private long newest_online_time = 0;
	private String title_alias;
	/**
	 * Read through isEnd() and written through setEnd(boolean).
	 */
	private boolean isEnd= false;
	private String playlink_num;
	private int is_show_rank = 0;// 专题是否显示尾标

	/**
	 * Starts at 101 until setShowType changes it.
	 */
	private int showType = 101;//区别显示类型
	private int interpositionType;

	public String getAct() {
		return act;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getArea() {
		return area;
	}

	public String getCat() {
		return cat;
	}

	public String getCdn_har_pic() {
		return cdn_har_pic;
	}

	public String getComment() {
		return comment;
	}

	/**
	 * Concatenates news_id and start_time as strings and stores the result in cont_id before
	 * returning it. For example, "88" and "30" give "8830". A null part is written as the text
	 * "null" by Java concatenation, so a missing start_time gives "88null".
	 */
	public String getCont_id() {
		return cont_id = news_id + start_time;
	}

	public String getDesc() {
		return desc;
	}

	public String getDir() {
		return dir;
	}

	public String getDuration() {
		return duration;
	}

	public String getHar_pic() {
		return har_pic;
	}

	public String getId() {
		return id;
	}

	public int getInterpositionType() {
		return interpositionType;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getIs_rec() {
		return is_rec;
	}

	public int getIs_show_rank() {
		return is_show_rank;
	}

	public String getIs_ticket() {
		return is_ticket;
	}

	public String getIs_vip() {
		return is_vip;
	}

	public ArrayList<PichVariethBean> getList() {
		return list;
	}

	public String getMark() {
		return mark;
	}

	public String getMark_bgcolor() {
		return mark_bgcolor;
	}

	public String getMark_sizecolor() {
		return mark_sizecolor;
	}

	public String getMark_style() {
		return mark_style;
	}

	/**
	 * Returns the same list object as getList, so both getters see the same contents.
	 */
	public ArrayList<PichVariethBean> getMpl_list() {
		return list;
	}

	public String getName() {
		return name;
	}

	public long getNewest_online_time() {
		return newest_online_time;
	}

	public String getNews_id() {
		return news_id;
	}
	/**
	 * Returns "12" when news_type is exactly "15". Every other value, including null and empty, is
	 * returned unchanged.
	 */
	public String getNews_type() {
		if(!TextUtils.isEmpty(news_type)&&news_type.equals("15")) {
			return "12";
		}

		return news_type;
	}
	/**
	 * Returns news_type as stored, without the "15" to "12" mapping that getNews_type applies.
	 */
	public String getNews_typeN() {
		return news_type;
	}
	/**
	 * Reads newest_online_time, the same value that getNewest_online_time returns.
	 */
	public long getOnline_time() {
		return newest_online_time;
	}
	public String getPlay_seconds() {
		return play_seconds;
	}

	public String getPlay_type() {
		return play_type;
	}

	public String getPlaylink_num() {
		return playlink_num;
	}

	public String getPubdate() {
		return pubdate;
	}

	/**
	 * Null or empty gives "0.0". Otherwise the text is parsed as a float, and any value of 10 or
	 * more returns "10": "10.0" and "12" both give "10", while "9.5" is returned as is. Text that
	 * is not a number makes Float.parseFloat throw NumberFormatException.
	 */
	public String getScore() {
		if (TextUtils.isEmpty(score))
			return "0.0";
		if (Float.parseFloat(score) >= 10)
			return "10";
		return score;
	}

	public int getShowType() {
		return showType;
	}

	public String getSpecial_id() {
		return special_id;
	}
	public String getStart_time() {
		return start_time;
	}

	public String getSub_title() {
		return sub_title;
	}

	public String getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	/*
	 * 原名
	 */
	public String getTitle_alias() {
		return title_alias;
	}

	public String getTotal_count() {
		return total_count;
	}

	public int getType() {
		return type;
	}

	public String getUp_count() {
		return up_count;
	}

	public String getVer_pic() {
		return ver_pic;
	}

	public String getVid() {
		return vid;
	}


	public boolean isEnd() {
		return isEnd;
	}

	public void setAct(String act) {
		this.act = act;
	}


	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setCat(String cat) {
		this.cat = cat;
	}

	public void setCdn_har_pic(String cdn_har_pic) {
		this.cdn_har_pic = cdn_har_pic;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * Overwritten by the next getCont_id call, so a value set here is never read back.
	 */
	public void setCont_id(String cont_id) {
		this.cont_id = cont_id;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setDir(String dir) {
		this.dir = dir;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setEnd(boolean isEnd) {
		this.isEnd = isEnd;
	}

	public void setHar_pic(String har_pic) {
		this.har_pic = har_pic;
	}


	public void setId(String id) {
		this.id = id;
	}

	public void setInterpositionType(int interpositionType) {
		this.interpositionType = interpositionType;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setIs_rec(String is_rec) {
		this.is_rec = is_rec;
	}

	public void setIs_show_rank(int is_show_rank) {
		this.is_show_rank = is_show_rank;
	}

	public void setIs_ticket(String is_ticket) {
		this.is_ticket = is_ticket;
	}

	public void setIs_vip(String is_vip) {
		this.is_vip = is_vip;
	}

	public void setList(ArrayList<PichVariethBean> list) {
		this.list = list;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public void setMark_bgcolor(String mark_bgcolor) {
		this.mark_bgcolor = mark_bgcolor;
	}

	public void setMark_sizecolor(String mark_sizecolor) {
		this.mark_sizecolor = mark_sizecolor;
	}

	public void setMark_style(String mark_style) {
		this.mark_style = mark_style;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNewest_online_time(long newest_online_time) {
		this.newest_online_time = newest_online_time;
	}

	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}

	public void setNews_type(String news_type) {
		this.news_type = news_type;
	}

	/**
	 * Writes newest_online_time, the same field that setNewest_online_time writes.
	 */
	public void setOnline_time(long online_time) {
		this.newest_online_time = online_time;
	}

	public void setPlay_seconds(String play_seconds) {
		this.play_seconds = play_seconds;
	}

	public void setPlay_type(String play_type) {
		this.play_type = play_type;
	}

	public void setPlaylink_num(String playlink_num) {
		this.playlink_num = playlink_num;
	}

	public void setPubdate(String pubdate) {
		this.pubdate = pubdate;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setShowType(int showType) {
		this.showType = showType;
	}

	public void setSpecial_id(String special_id) {
		this.special_id = special_id;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setSub_title(String sub_title) {
		this.sub_title = sub_title;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/*
	 * 原名
	 */
	public void setTitle_alias(String title_alias) {
		this.title_alias = title_alias;
	}

	public void setTotal_count(String total_count) {
		this.total_count = total_count;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUp_count(String up_count) {
		this.up_count = up_count;
	}

	public void setVer_pic(String ver_pic) {
		this.ver_pic = ver_pic;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}
}
