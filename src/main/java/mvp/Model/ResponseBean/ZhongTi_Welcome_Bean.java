/*
 * Holds two address strings, url and a separate urlIos, through plain accessors that store and
 * return them unchanged.
 */
package mvp.Model.ResponseBean;

public class ZhongTi_Welcome_Bean {
	private String url;// 为图片地址
	private String urlIos;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getUrlIos() {
		return urlIos;
	}

	public void setUrlIos(String urlIos) {
		this.urlIos = urlIos;
	}

}
