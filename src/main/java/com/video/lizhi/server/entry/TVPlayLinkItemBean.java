/*
 * Holds the data for one play link: ids, site and title text, timing, ad and share flags, and a
 * list of url_listItem entries that each carry a per-definition address. Almost every member is a
 * plain getter or setter over its own field, so the only shared state is the fields themselves.
 * Three getters do more than return a field. getStart and getEnd turn their stored strings into
 * ints, and getType reduces the type string to a boolean. Fields with initializers supply defaults
 * until a setter runs, such as play_load_time 5, cp_id "-1" and wurl "".
 */
package com.video.lizhi.server.entry;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Instances carry no behaviour beyond their accessors, and no setter checks its value, so any
 * string, including null, is stored as given.
 */
public class TVPlayLinkItemBean {
	private String news_id;
	private String pl_id;
	private String playlink_num;
	/**
	 * Stored as text but read back as an int through getEnd, so whatever is set here must be
	 * empty, null or a plain integer string.
	 */
	private String end;
	private String site;
	private String site_name;
	private String title;
	private String update_time;
	private String add_time;
	private String is_show_parse;
	private String online_time;
	private String is_del;
	/**
	 * Same string-stored, int-read pairing as end, read through getStart.
	 */
	private String start;
	/**
	 * Null until setUrl_list runs, and getUrl_list returns this same list object, so callers that
	 * add or remove entries change this bean's list.
	 */
	private ArrayList<url_listItem> url_list;
	private String duration;
	private String ver_pic;
	private String lock_level;
	/**
	 * Starts at 0 and changes only through setPlay_timeout.
	 */
	private int  play_timeout = 0;
	private String mpl_id;
	private String play_form;
	private String show_site_name;
	private String show_site_logo;
	private String show_wurl;
	
	
	private int play_load_time=5;//播放器初始加载时间
	

	private String force_skip;//广告开关
	private String adtype;//广告类型
	
	/**
	 * Initialized to an empty string, so getWurl returns "" rather than null when setWurl was
	 * never called.
	 */
	private String wurl = "";
	/**
	 * Set as a string but read back only as a boolean through getType, so values other than "2"
	 * cannot be told apart through this class.
	 */
	private String type = "0";//0是网页，1是原生，2，有声，3追番
	private String swf_url;
	private String share_force = "0";//是否强制分享
	private String share_img = "";//分享图片
	private int is_use_server = 0;//是否使用我们自己的服务
	private int is_down = 0;//是否支持下载
	private String source = "";//服务网站
	/**
	 * Typed as Object, so whatever setCp_data stores comes back unchanged and callers must cast it
	 * themselves.
	 */
	private Object cp_data = null;//需要上报的数据对象
	private String cp_id = "-1";//-1 不上报
	private int need_share = 0; //0,不用分享，1，需要分享获取播放次数限制
	private int retry_num =  0;//重试次数，在失败之前
	private int next_num = 0;//1下一集
	private int is_ijk_play = 0;//播放器内核类型
	private int is_show_float_window = 0;//是否显示暂停悬浮窗
	private String cp_vid;//上报给cp的vid信息
	//需要上报给cp的播放跨度时间
	private int shortest_time = 0;//需要上报的最短时间
	
	private String cdn_ver_pic;// 高清图片
	private int is_screen;// 是否支持投屏
	private String url;// 选中清晰度的播放地址
	private String namr;// 选中清晰度的名称
	
	
	public String getAdd_time() {
		return add_time;
	}
	public String getAdtype() {
		return adtype;
	}
	public String getCdn_ver_pic() {
		 
		return cdn_ver_pic;
	}
	public Object getCp_data() {
		return cp_data;
	}
	public String getCp_id() {
		return cp_id;
	}
	public String getCp_vid() {
		return cp_vid;
	}
	public String getDuration() {
		return duration;
	}
	/**
	 * Null or empty text gives 0; otherwise Integer.parseInt is applied directly, so "120" gives
	 * 120, while "12a", " 5" or a value beyond int range throws NumberFormatException.
	 */
	public int getEnd() {
		if(TextUtils.isEmpty(end))
			return 0;
		return Integer.parseInt(end);
	}
	public String getForce_skip() {
		return force_skip;
	}
	public String getIs_del() {
		return is_del;
	}
	public int getIs_down() {
		return is_down;
	}
	public int getIs_ijk_play() {
		return is_ijk_play;
	}
	public int getIs_screen() {
		return is_screen;
	}
	public int getIs_show_float_window() {
		return is_show_float_window;
	}
	public String getIs_show_parse() {
		return is_show_parse;
	}

	public int getIs_use_server() {
		return is_use_server;
	}

	public String getLock_level() {
		return lock_level;
	}

	public String getMpl_id() {
		return mpl_id;
	}
	public int getNeed_share() {
		return need_share;
	}
	
	public String getNews_id() {
		return news_id;
	}
	public int getNext_num() {
		return next_num;
	}
	public String getOnline_time() {
		return online_time;
	}
	public String getPl_id() {
		return pl_id;
	}
	public String getPlay_form() {
		return play_form;
	}
	public int getPlay_load_time() {
		return play_load_time;
	}
	public int getPlay_timeout() {
 		return play_timeout;
	}
	public String getPlaylink_num() {
		return playlink_num;
	}
	public int getRetry_num() {
		return retry_num;
	}
	public String getShare_force() {
		return share_force;
	}
	
	public String getShare_img() {
		return share_img;
	}
	public int getShortest_time() {
		return shortest_time;
	}
	public String getShow_site_logo() {
		return show_site_logo;
	}
	public String getShow_site_name() {
		return show_site_name;
	}
	
	public String getShow_wurl() {
		return show_wurl;
	}
	public String getSite() {
		return site;
	}
	public String getSite_name() {
		return site_name;
	}
	public String getSource() {
		return source;
	}
	/**
	 * Parses start the same way getEnd parses end. Null or empty gives 0, "30" gives 30, and
	 * non-integer text throws NumberFormatException.
	 */
	public int getStart() {
		if(TextUtils.isEmpty(start))
			return 0;
		return Integer.parseInt(start);
	}
	
	public String getSwf_url() {
		return swf_url;
	}
	public String getTitle() {
		return title;
	}
	/**
	 * Returns true only when type is exactly "2". The default "0", any other value, and null or
	 * empty all give false. For example, setType("3") followed by getType() yields false.
	 */
	public boolean getType() {
		if(TextUtils.isEmpty(type))
			return false;
		return type.equals("2");
	}
	
	public String getUpdate_time() {
		return update_time;
	}
	public ArrayList<url_listItem> getUrl_list() {
		return url_list;
	}
	public String getVer_pic() {
		return ver_pic;
	}
	public String getWurl() {
		return wurl;
	}
	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}
	public void setAdtype(String adtype) {
		this.adtype = adtype;
	}
	public void setCdn_ver_pic(String cdn_ver_pic) {
		this.cdn_ver_pic = cdn_ver_pic;
	}
	public void setCp_data(Object cp_data) {
		this.cp_data = cp_data;
	}
	public void setCp_id(String cp_id) {
		this.cp_id = cp_id;
	}
	public void setCp_vid(String cp_vid) {
		this.cp_vid = cp_vid;
	}
	public void setDuration(String duration) {
		this.duration = duration;
	}
	public void setEnd(String end) {
		this.end = end;
	}
	public void setForce_skip(String force_skip) {
		this.force_skip = force_skip;
	}
	public void setIs_del(String is_del) {
		this.is_del = is_del;
	}
	public void setIs_down(int is_down) {
		this.is_down = is_down;
	}
	public void setIs_ijk_play(int is_ijk_play) {
		this.is_ijk_play = is_ijk_play;
	}
	public void setIs_screen(int is_screen) {
		this.is_screen = is_screen;
	}
	public void setIs_show_float_window(int is_show_float_window) {
		this.is_show_float_window = is_show_float_window;
	}
	public void setIs_show_parse(String is_show_parse) {
		this.is_show_parse = is_show_parse;
	}
	public void setIs_use_server(int is_use_server) {
		this.is_use_server = is_use_server;
	}
	public void setLock_level(String lock_level) {
		this.lock_level = lock_level;
	}
	public void setMpl_id(String mpl_id) {
		this.mpl_id = mpl_id;
	}
	public void setNeed_share(int need_share) {
		this.need_share = need_share;
	}
	public void setNews_id(String news_id) {
		this.news_id = news_id;
	}
	public void setNext_num(int next_num) {
		this.next_num = next_num;
	}
	public void setOnline_time(String online_time) {
		this.online_time = online_time;
	}

	public void setPl_id(String pl_id) {
		this.pl_id = pl_id;
	}
	public void setPlay_form(String play_form) {
		this.play_form = play_form;
	}
	public void setPlay_load_time(int play_load_time) {
		this.play_load_time = play_load_time;
	}
	public void setPlay_timeout(int play_timeout) {
		this.play_timeout = play_timeout;
	}
	public void setPlaylink_num(String playlink_num) {
		this.playlink_num = playlink_num;
	}
	public void setRetry_num(int retry_num) {
		this.retry_num = retry_num;
	}
	public void setShare_force(String share_force) {
		this.share_force = share_force;
	}
	public void setShare_img(String share_img) {
		this.share_img = share_img;
	}
	public void setShortest_time(int shortest_time) {
		this.shortest_time = shortest_time;
	}
	public void setShow_site_logo(String show_site_logo) {
		this.show_site_logo = show_site_logo;
	}
	public void setShow_site_name(String show_site_name) {
		this.show_site_name = show_site_name;
	}

	public void setShow_wurl(String show_wurl) {
		this.show_wurl = show_wurl;
	}
	public void setSite(String site) {
		this.site = site;
	}
	public void setSite_name(String site_name) {
		this.site_name = site_name;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public void setStart(String start) {
		this.start = start;
	}
	public void setSwf_url(String swf_url) {
		this.swf_url = swf_url;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}


	public void setUrl_list(ArrayList<url_listItem> url_list) {
		this.url_list = url_list;
	}
	public void setVer_pic(String ver_pic) {
		this.ver_pic = ver_pic;
	}

	public void setWurl(String wurl) {
		this.wurl = wurl;
	}
	/**
	 * url and namr are set independently of url_list, and nothing in this class keeps them matched
	 * to any url_listItem entry.
	 */
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getNamr() {
		return namr;
	}
	public void setNamr(String namr) {
		this.namr = namr;
	}

	/**
	 * One entry of url_list. Every field has no initializer, so each getter returns null until its
	 * setter is called.
	 */
	public static class url_listItem{
		/**
		 * getPh returns this map object itself, so changes made through it alter this item.
		 */
		private HashMap<String, String> ph;
		
		private String surl;
		private String def_name;
		private String def_rank;
		private String def_rate;
		
		/**
		 * Separate from the outer class's wurl. This one defaults to null, not "", and setting one
		 * never affects the other.
		 */
		private String wurl;
		
		
		
	
		public String getDef_name() {
			return def_name;
		}
		public String getDef_rank() {
			return def_rank;
		}
		public String getDef_rate() {
			return def_rate;
		}
		public HashMap<String, String> getPh() {
			return ph;
		}
		public String getSurl() {
			return surl;
		}
		public String getWurl() {
			return wurl;
		}
		public void setDef_name(String def_name) {
			this.def_name = def_name;
		}
		public void setDef_rank(String def_rank) {
			this.def_rank = def_rank;
		}
		public void setDef_rate(String def_rate) {
			this.def_rate = def_rate;
		}
		public void setPh(HashMap<String, String> ph) {
			this.ph = ph;
		}
		public void setSurl(String surl) {
			this.surl = surl;
		}
		public void setWurl(String wurl) {
			this.wurl =wurl;
		}
		
		
	}

}
