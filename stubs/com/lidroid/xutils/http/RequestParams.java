// Stands in for the request parameters of the xUtils 2 library (RequestParams): a form body.
package com.lidroid.xutils.http;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<String> names = new ArrayList<String>();
	private final List<Object> values = new ArrayList<Object>();

	public void addBodyParameter(String name, String value) {
		names.add(name);
		values.add(value);
	}

	public void addBodyParameter(String name, File file) {
		names.add(name);
		values.add(file);
	}

	/** Writes the fields as a url-encoded form in UTF-8, or as multipart/form-data once a file is among them. */
	public void write(HttpURLConnection conn) throws Exception {
		boolean multipart = false;
		for (Object v : values) {
			multipart |= v instanceof File;
		}
		if (!multipart) {
			StringBuilder body = new StringBuilder();
			for (int i = 0; i < names.size(); i++) {
				Object v = values.get(i);
				body.append(i == 0 ? "" : "&").append(URLEncoder.encode(names.get(i), "UTF-8")).append('=')
						.append(v == null ? "" : URLEncoder.encode((String) v, "UTF-8"));
			}
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			conn.getOutputStream().write(body.toString().getBytes("UTF-8"));
			return;
		}
		String boundary = "----form" + System.nanoTime();
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (int i = 0; i < names.size(); i++) {
			Object v = values.get(i);
			String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + names.get(i) + "\"";
			if (v instanceof File) {
				out.write((head + "; filename=\"" + ((File) v).getName()
						+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
				InputStream in = new FileInputStream((File) v);
				byte[] buf = new byte[8192];
				for (int n; (n = in.read(buf)) > 0;) {
					out.write(buf, 0, n);
				}
				in.close();
			} else {
				out.write((head + "\r\n\r\n" + (v == null ? "" : v)).getBytes("UTF-8"));
			}
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		out.flush();
	}
}
