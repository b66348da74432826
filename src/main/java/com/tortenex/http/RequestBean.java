/*
 * Describes one POST: the target URL, optional values sent as conditional headers, and the form
 * fields.
 */
package com.tortenex.http;

import java.util.List;

import org.apache.http.NameValuePair;

public class RequestBean {
	private String url; // 请求地址

	private String lastModified; // 作为 If-Modified-Since 请求头发送

	private String etag; // 作为 If-None-Match 请求头发送

	private List<NameValuePair> params; // 参数数据对,POST时需要提交的参数

	public List<NameValuePair> getParams() {
		return params;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLastModified() {
		return lastModified;
	}

	public String getEtag() {
		return etag;
	}

	@Override
	public String toString() {
		// Falls back to Object's class-and-hash text when no URL is set.
		if (url != null)
			return url;
		return super.toString();
	}
}
