/*
 * Collects a native ad's views from an inflated layout, using the view ids and settings held in a
 * NativeAdConfig. create looks up each id in the ViewGroup and copies the config's flags, bitmap,
 * duration and style. Each view it finds is appended to views and stored in bindings under its id.
 * A null input, or a view whose class does not match its field, yields the shared defaultInstance.
 */
package app.resources.core.ads.binding;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.lorvaria.mediation.openapi.NativeMediaView;

import common.core.base.util.StringDecoder;

import app.resources.core.config.NativeAdConfig;

// 广告视图绑定
public class EffectSticker{
	static{
		StringDecoder.decode("");
	}
	//绑定失败时返回的默认实例
	public static EffectSticker defaultInstance = new EffectSticker();
	//按view id保存的绑定，以及广告view列表
	public HashMap bindings;
	/**
	 * views holds the found views in the order title, description, CTA, icon, native media.
	 */
	public List<View> views;
	/**
	 * Stays 60 only on instances create does not fill, because create copies config.duration.
	 */
	public int duration;
	public boolean mode;
	public static class AdSettings2 {
		public View view;
		public AdSettings2(ViewType type,View view,int viewId){
			this.view=view;
		}
	}

	public boolean clickable;
	public Bitmap bitmap;
	public TextView titleView;
	public TextView descView;
	public TextView ctaView;
	public ImageView iconView;
	public int style;
	public View overlayView;
	public EffectSticker(){
		views = new ArrayList<>();
		this.duration = 60;
		bindings = new HashMap();
	}

	@NonNull
	public static EffectSticker create(@NonNull ViewGroup viewGroup, @NonNull NativeAdConfig config) {
		// The container is set before the null check, so on null input this object is dropped and
		// the default is returned.
		EffectSticker imContext = new EffectSticker();
		imContext.container = viewGroup;
		if(viewGroup == null || config == null){
			return EffectSticker.defaultInstance;
		}
		try {
			imContext.mode=config.mode;
			imContext.clickable=config.clickable;
			// findViewById casts to the field's type; a view of another class throws
			// ClassCastException, which is caught below.
			imContext.titleView = viewGroup.findViewById(config.titleId);
			imContext.descView = viewGroup.findViewById(config.descId);
			imContext.ctaView = viewGroup.findViewById(config.ctaId);
			imContext.iconView = viewGroup.findViewById(config.iconId);
			imContext.mediaContainer = viewGroup.findViewById(config.mediaContainerId);
			String label = config.label;
			imContext.nativeMediaView = viewGroup.findViewById(config.nativeMediaId);
			imContext.bitmap=config.bitmap;
			imContext.duration=config.duration;
			imContext.style=config.style;
			imContext.overlayView=viewGroup.findViewById(config.overlayId);
			// A missing id leaves the field null and keeps that view out of both collections; if
			// descId is absent, views holds title, CTA, icon and media.
			if(imContext.titleView!=null) {
				imContext.getViews().add(imContext.titleView);
				// Keyed by id, so two roles sharing one id leave a single map entry while views
				// gets both.
				imContext.bindings.put(config.titleId,new AdSettings2(ViewType.PREFS_NAME,imContext.titleView,config.titleId));
			}
			if(imContext.descView!=null) {
				imContext.getViews().add(imContext.descView);
				imContext.bindings.put(config.descId,new AdSettings2(ViewType.KEY_DEVICE_ID,imContext.descView,config.descId));
			}
			if(imContext.ctaView!=null) {
				imContext.getViews().add(imContext.ctaView);
				imContext.bindings.put(config.ctaId,new AdSettings2(ViewType.CTA,imContext.ctaView,config.ctaId));
			}
			if(imContext.iconView!=null) {
				imContext.getViews().add(imContext.iconView);
				imContext.bindings.put(config.iconId,new AdSettings2(ViewType.instance, imContext.iconView,config.iconId));
			}
			if(imContext.mediaContainer!=null) {
				// Emptied of child views here but never added to views or bindings.
				imContext.mediaContainer.removeAllViews();
			}
			if(imContext.nativeMediaView!=null) {
				imContext.getViews().add(imContext.nativeMediaView);
				imContext.bindings.put(config.nativeMediaId,new AdSettings2(ViewType.MEDIA, imContext.nativeMediaView,config.nativeMediaId));
			}
		}catch (ClassCastException e){
			// The partly filled object is dropped and the shared default is returned instead.
			return EffectSticker.defaultInstance;
		}catch (NullPointerException e){
			return EffectSticker.defaultInstance;
		}
		return imContext;
	}

	public ViewGroup mediaContainer;
	public NativeMediaView nativeMediaView;
	public ViewGroup container;

	/**
	 * Returns the live list, which create appends to through this getter.
	 */
	public List<View> getViews(){
		return views;
	}


}
