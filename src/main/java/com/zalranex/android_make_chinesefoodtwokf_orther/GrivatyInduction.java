/*
 * Turns accelerometer readings into rotation of one sprite while isshake is true. At most once
 * every 80 ms it reads one axis, converts it to a degree value and turns the sprite by the change
 * since the last applied degree. When the degree exceeds angle, it sets the sprite to -angle,
 * switches off both shake and rotate, and passes the sprite to the SenceCallBack if one is set.
 * isrotate starts true, but nothing happens until a caller sets isshake.
 */
package com.zalranex.android_make_chinesefoodtwokf_orther;

import android.content.Context;
import android.hardware.SensorEvent;
import android.os.Build;

import com.make.framework.input.AccelerometerHandler;
import com.make.framework.sprtite.extend.MKSprite;

public class GrivatyInduction extends AccelerometerHandler{

	
	public boolean isshake=false;
	public boolean isrotate=true;
	/**
	 * Time in milliseconds of the last reading that was processed.
	 */
	long lastUpdate = 0;
	float last_x = 0;
	/**
	 * Degree last applied to the sprite; a change is measured against it.
	 */
	int lastDegree = 0;
	public MKSprite senceSprite;
	public SenceCallBack getScb() {
		return scb;
	}


	public void setScb(SenceCallBack scb) {
		this.scb = scb;
	}

	int degree = 0;
	/**
	 * Threshold in degrees that ends the motion; the default is 90.
	 */
	public int angle = 90;
	/**
	 * Set only in the default model branch, and once set it stays true for the life of the object.
	 */
	private boolean isContrary = false;
	private SenceCallBack scb;
	
	public boolean isIsshake() {
		return isshake;
	}


	public void setIsshake(boolean isshake) {
		this.isshake = isshake;
	}


	public boolean isIsrotate() {
		return isrotate;
	}


	public void setIsrotate(boolean isrotate) {
		this.isrotate = isrotate;
	}


	public int getAngle() {
		return angle;
	}


	public void setAngle(int angle) {
		this.angle = angle;
	}


	public GrivatyInduction(Context context,MKSprite senceSprite) {
		super(context);
		this.senceSprite = senceSprite;
	}
	
	public GrivatyInduction(Context context, MKSprite senceSprite,SenceCallBack scb) {
		super(context);
		this.senceSprite = senceSprite;
		this.scb = scb;
	}



	@Override
	public void onSensorChanged(SensorEvent event) {
		super.onSensorChanged(event);
		if(isshake){
			long curTime = System.currentTimeMillis();
	 			if ((curTime - lastUpdate) > 80) {
				lastUpdate = curTime;
				// On this model the Y axis is read in place of the X axis.
				if(Build.MODEL.equals("GT-P7510")){
					last_x = getY();
				}else{
					last_x = getX();
				}
				
				if(last_x<8 && isrotate){
					// For example, a reading of 4.0 gives 80 and -3.2 gives -64; readings of 8 or
					// more skip this block entirely.
					degree = (int)(last_x/5*100);
					// Changes of 2 or less are ignored, and lastDegree keeps its old value, so
					// small jitters add up until they pass 2.
					if(Math.abs(lastDegree-degree)>2){
						if(Build.MODEL.equals("KFJWI")){
							if(senceSprite!=null)
							senceSprite.setRotation(senceSprite.getRotation()+(lastDegree-degree));
						}else if(Build.MODEL.equals("KFTT")){
							if(senceSprite!=null)
							senceSprite.setRotation(senceSprite.getRotation()+(lastDegree-degree));
						}else{
							// On every model other than the two above, the sprite turns the
							// opposite way.
							isContrary = true;
							if(senceSprite!=null)
							senceSprite.setRotation(senceSprite.getRotation()+(-(lastDegree-degree)));
						}
						lastDegree = degree;
					}
				}	
				// Only a degree worked out from this reading is negated, never a stale one.
				if(isContrary && last_x<8 && isrotate){
					degree = -degree;
				}
				// With angle 90, a degree of 92 from a reading of 4.6 ends the motion; on inverted
				// models a reading of -5 gives -100, which is negated to 100 and also ends it.
				if(degree>angle){
					degree = 0;
					lastDegree = 0;
					senceSprite.setRotation(-angle);
					isrotate = false;
					isshake = false;
					if(scb!=null) scb.senceBack(senceSprite);
				}
			}
		}
	}


	public interface SenceCallBack{
		public void senceBack(MKSprite senceSprite);
	}
}
