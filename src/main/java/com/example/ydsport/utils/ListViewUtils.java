/*
 * Sets a ListView's layout height to the summed measured height of every row plus the dividers
 * between them, so the list lays out all its rows at once. Both methods perform the same
 * computation.
 */
package com.example.ydsport.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewUtils {
	
	/**
	 * 根据所有item的高度重新设置listView的高度
	 * @param listView
	 */
	public static void setListViewHeight(ListView listView) {  
        // 获取ListView对应的Adapter  
        ListAdapter listAdapter = listView.getAdapter();   
        if (listAdapter == null) {  
            return;  
        }  
        
        // Example: three items of 100 px with 2 px dividers give 300 + 2 * 2 = 304 px. An empty
        // adapter gives zero.
        int totalHeight = 0;    
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { //listAdapter.getCount()返回数据项的数目  
            // A null convertView makes the adapter create a fresh view for each row, so every row
            // is measured on its own.
            View listItem = listAdapter.getView(i, null, listView); //获取listview的每一个item  
            // measure(0, 0) passes UNSPECIFIED specs with size zero, so each row reports its
            // natural height rather than one limited by the list.
            listItem.measure(0, 0);  //测量item的宽/高 
            totalHeight += listItem.getMeasuredHeight();  // item的高度累加 
              
        }  
          
        //Listview的LayoutParams(该LayoutParams就是在父容器中的layout params)
        ViewGroup.LayoutParams params = listView.getLayoutParams();  
        
        //加上分割线的高度 
        params.height = totalHeight 
                + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));  
 
        // setLayoutParams requests a new layout, so the new height takes effect.
        listView.setLayoutParams(params);  
    }  
	
	 /**
	  * Same computation as setListViewHeight; with no adapter, the height is left unchanged.
	  */
	 public static void setListViewHeightCompat(ListView listview) {   
        ListAdapter adapter = listview.getAdapter();   
        if (adapter == null) {   
            return;   
        }   
        int totalHeight = 0;   
        for (int i = 0, len = adapter.getCount(); i < len; i++) {   
            View listItem = adapter.getView(i, null, listview);   
            listItem.measure(0, 0);   
            totalHeight += listItem.getMeasuredHeight();   
          
        }   
        ViewGroup.LayoutParams params = listview.getLayoutParams();   
        // Math.max keeps the divider count at zero for an empty adapter, so the divider term never
        // goes negative.
        params.height = totalHeight   
                + (listview.getDividerHeight() * Math.max(0, adapter.getCount() - 1));   
        listview.setLayoutParams(params);   
    }   

}
