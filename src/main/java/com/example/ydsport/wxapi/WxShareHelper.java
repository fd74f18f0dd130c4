/*
 * Prepares WeChat webpage shares. The share methods fill package-private fields (title, content,
 * imgUrl, webUrl, isLog) and create and register the API. They then start a loader thread that
 * fetches a thumbnail and posts it to this helper's ShareHandler, which reads the same fields and
 * sends the request. Because the fields are shared mutable state, a second share started before
 * the first finishes can overwrite values the first still needs.
 */
package com.example.ydsport.wxapi;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.example.ydsport.bean.CfMainDto;
import com.example.ydsport.bean.CflstForwardContentDto;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信分享
 * 
 */
public class WxShareHelper {
	private static WxShareHelper instance;
	// instance is never assigned, so each call hands out a fresh helper
	public static WxShareHelper getInstance() {
		return instance == null ? new WxShareHelper() : instance;
	}

	private int THUMB_SIZE = 150;
	/**
	 * Recreated by each share call and used by ShareHandler to send the request.
	 */
	IWXAPI api;
	String title = "";
	String content = "";
	String imgUrl = "";
	String webUrl = "";
	/**
	 * Set only by the type 3 branch and not cleared, so it stays true for the rest of this
	 * helper's life.
	 */
	boolean isLog = false;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the helper must be
	 * created on a thread that has one, typically the main thread.
	 */
	Handler handler = new ShareHandler(this);

	/**
	 * Nothing happens for a null dto. A typeId outside the listed cases still registers and starts
	 * loading, using whatever field values this helper already holds.
	 */
	public void shareDto(int scene, Context context, CfMainDto dto) {
		if (dto != null) {
			if (dto.getTypeId() == 2) {
				title = "【人人运动】视频语录";
				// With no forwards the dto name is the content. Otherwise the content comes from a
				// root forward, and if several are root the last one in the list wins.
				if (dto.getCflstForwardContentDto().size() == 0) {
					content = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				// Video shares use the description as the image URL and the dto URL as the link.
				imgUrl = dto.getDescription();
				webUrl =dto.getUrl();
			} else if (dto.getTypeId() == 3) {
				// Log shares replace the fixed title with the root forward's content or the dto
				// name. The description becomes the content, truncated to 70 characters; a
				// 100-character description keeps characters 0 to 69.
				isLog=true;
				title = "【人人运动】日志语录";
				if (dto.getCflstForwardContentDto().size() == 0) {
					title = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							title = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				content = dto.getDescription();
				if (content.length() > 70) {
					content = content.substring(0, 70);
				}
				// Only the first image is used. With no images, imgUrl keeps its earlier value,
				// which starts empty and then yields the app icon.
				if (dto.getImgs() != null && dto.getImgs().length > 0) {
					imgUrl = dto.getImgs()[0];
				}
				webUrl = dto.getUrl();
			}else if (dto.getTypeId() == 0) {
				title = "【人人运动】文字语录";
				if (dto.getCflstForwardContentDto().size() == 0) {
					content = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				// Text shares link to the detail page by id and set no image URL.
				webUrl = "http://m.sports.example/detail/MessageResult.aspx?id="
						+ dto.getId();
			} else if (dto.getTypeId() == 1) {
				title = "【人人运动】图文语录";
				if (dto.getCflstForwardContentDto().size() == 0) {
					content = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				imgUrl = dto.getUrl();
				webUrl = "http://m.sports.example/detail/MessageResult.aspx?id="
						+ dto.getId();
			} else if (dto.getTypeId() == 99) {
				title = "【人人运动】成绩语录";
				if (dto.getCflstForwardContentDto().size() == 0) {
					// Score content is assembled as user name, "发布了", category, "成绩", score
					// description and the dto name. The forward branch uses the root forward's
					// user name and content instead.
					content = dto.getCfUserDto().getName() + "发布了"
							+ dto.getCategoryValue() + "成绩   "
							+ dto.getScoreDescription() + "  " + dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getUserNameUserName()
									+ "发布了"
									+ dto.getCategoryValue()
									+ "成绩   "
									+ dto.getScoreDescription()
									+ "  "
									+ ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
											.getContent();
						}
					}
				}
				imgUrl = dto.getUrl();
				webUrl = "http://m.sports.example/detail/MessageResult.aspx?id="
						+ dto.getId();
			} else if (dto.getTypeId() == 14) {
				title = "【人人运动】竞猜，赢大奖";
				if (dto.getCflstForwardContentDto().size() == 0) {
					content = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				if (dto.getImgs() != null && dto.getImgs().length > 0) {
					imgUrl = dto.getImgs()[0];
				}
				webUrl = "http://m.sports.example/detail/MessageResult.aspx?id="
						+ dto.getId();
			} else if (dto.getTypeId() == 15) {
				title = "【人人运动】摇大奖";
				if (dto.getCflstForwardContentDto().size() == 0) {
					content = dto.getName();
				} else {
					for (int i = 0; i < dto.getCflstForwardContentDto().size(); i++) {
						if (((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i)).isIsRoot()) {
							content = ((CflstForwardContentDto) dto.getCflstForwardContentDto().get(i))
									.getContent();
						}
					}
				}
				if (dto.getImgs() != null && dto.getImgs().length > 0) {
					imgUrl = dto.getImgs()[0];
				}
				webUrl = "http://m.sports.example/detail/MessageResult.aspx?id="
						+ dto.getId();
			}

			api = WXAPIFactory.createWXAPI(context,
					"YOUR_WECHAT_APP_ID", true);
			api.registerApp("YOUR_WECHAT_APP_ID");
			// Only the second registration's result decides whether the install hint is shown;
			// loading starts either way.
			if (!api.registerApp("YOUR_WECHAT_APP_ID")) {
				Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
			}
			new Thread(new ThumbLoader(this, context, scene)).start();
		}
	}

	/**
	 * _content must be non-null because its length is read. The values are stored as given, and
	 * ShareHandler later fills in defaults for empty ones.
	 */
	public void shareWeb(int scene, Context context, String _title,
			String _content, String _imgUrl, String _webUrl) {
		api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",
				true);
		if (!api.registerApp("YOUR_WECHAT_APP_ID")) {
			Toast.makeText(context, "请先安装微信", Toast.LENGTH_SHORT).show();
		}
		title = _title;
		webUrl = _webUrl;
		imgUrl = _imgUrl;
		content = _content;
		if (content.length() > 70) {
			content = content.substring(0, 70);
		}

		new Thread(new ThumbnailLoader(this, context, scene)).start();
	}
}
