/*
 * Stands in for the coach app's HTTP backend (the remote service behind the host names in the app's URLs),
 * which can't be had. One process on com.sun.net.httpserver with fastjson; the app reaches it through the
 * system property server.url of the HTTP replacement (com.lidroid.xutils.HttpUtils).
 *
 * Paths are matched with repeated slashes collapsed and case ignored; the host is not looked at. Every call
 * answers {"resultCode":..,"resultInfo":..,"data":..} as Base64 of the JSON text, and the
 * parameters the app wraps in CommonUtil.encode are Base64-decoded. State lives in memory, loaded at start
 * from seed.json beside this file. A bad or missing parameter is answered with resultCode -3 (-2 for
 * bankBalance, -1 for getCarHandle) and a message. Raw routes: /aboutus.html and /images/<name>
 * (seeded pictures and uploads).
 *
 * The SMS gateway can't be had: verifyCode prints the code on this console; coachLogin accepts it once.
 *
 * Admin request (what the back office and the learner app would do): POST /admin, plain form or query
 * parameters, answered with plain (not Base64) JSON in the same envelope:
 *   action=approve|reject  coach=<phone or id_>     review a coach under review (audit_status 0 -> 1 / 2)
 *   action=book        schedule_id=<class id_> phone=<learner phone> [name=<name, to create a new learner>]
 *   action=apprentice  coach=<phone or id_> phone=<learner phone> [name=<name, to create a new learner>]
 *   action=version     code=<versionCode> name=<versionName> [content=<what is new>]   publish a new app version
 * e.g. curl -d action=approve -d coach=13800000002 http://127.0.0.1:8080/admin
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StandInServer {

	static final int ERR = -3;
	static final String[] PICS = {null, "head_pic", "coach_cert_pic", "id_pic", "id2_pic", "driving_license_pic", "driver_id_pic"};
	static final Set<String> INTERNAL = new HashSet<>(Arrays.asList("token", "balance", "score", "account",
			"family_address", "signup_address", "default_addr", "coach_cert_pic", "period_morning", "period_afternoon",
			"period_evening", "period_status_morning", "period_status_afternoon", "period_status_evening",
			"period_min_price2", "period_min_price3", "period_min_per2", "period_min_per3"));
	static final Set<String> LOCKED = new HashSet<>(Arrays.asList("id_", "coach_phone", "audit_status", "auth_status",
			"reg_time", "last_login_time", "head_pic", "id_pic", "id2_pic", "driving_license_pic", "driver_id_pic"));
	static final String[] PERIODS = {"morning", "afternoon", "evening"};

	interface Route { Object run(Req q) throws Bad; }

	static class Bad extends Exception {
		final int code;
		Bad(int code, String msg) { super(msg); this.code = code; }
		Bad(String msg) { this(ERR, msg); }
	}

	/** One request: its parameters as sent, uploaded files, and the code and message of a good answer. */
	static class Req {
		final Map<String, String> p = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();
		int code = 0;
		String msg = "成功";

		String raw(String n) throws Bad {
			String v = p.get(n);
			if (v == null || v.isEmpty()) throw new Bad("缺少参数" + n);
			return v;
		}

		/** A CommonUtil.encode'd parameter, decoded; null when absent or empty. */
		String opt(String n) throws Bad {
			String v = p.get(n);
			if (v == null || v.isEmpty()) return null;
			try {
				String s = new String(Base64.getDecoder().decode(v.trim()), StandardCharsets.UTF_8);
				return s.isEmpty() ? null : s;
			} catch (IllegalArgumentException e) {
				throw new Bad("参数" + n + "有误");
			}
		}

		String get(String n) throws Bad {
			String v = opt(n);
			if (v == null) throw new Bad("缺少参数" + n);
			return v;
		}

		int num(String n, int min, int max) throws Bad {
			try {
				int i = Integer.parseInt(get(n).trim());
				if (i >= min && i <= max) return i;
			} catch (NumberFormatException e) { }
			throw new Bad("参数" + n + "有误");
		}

		JSONObject obj(String n) throws Bad {
			String s = opt(n);
			if (s == null) return null;
			Object o = JSON.parse(s);
			if (o instanceof JSONObject) return (JSONObject) o;
			if (o == null) return null;
			throw new Bad("参数" + n + "有误");
		}
	}

	private final HttpServer http;
	private final Map<String, Route> routes = new HashMap<>();
	private final Map<String, Integer> errCodes = new HashMap<>();
	private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private final Random rnd = new Random();
	private final JSONArray regions = new JSONArray(), feedback = new JSONArray();
	private JSONObject seed, schools, version;
	private JSONArray banners, coaches, addresses, classes, bookings, learners, students, orders, requests, wallet;
	private byte[] aboutus;
	private int seq = 10000;

	private StandInServer(int port) throws IOException {
		// Bound to the loopback address only, so unlike the remote backend it answers only clients
		// on this machine. The app must be pointed here through server.url, because the host names
		// in its URLs are never resolved to this process.
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		http.createContext("/", ex -> {
			try {
				handle(ex);
			} catch (Exception e) {
				e.printStackTrace();
				send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			}
		});
	}

	/** Starts on the port given (0 = a free one), with the state loaded afresh from seed.json. */
	public static StandInServer start(int port) throws IOException {
		StandInServer s = new StandInServer(port);
		s.load();
		s.routes();
		s.http.start();
		return s;
	}

	public int port() { return http.getAddress().getPort(); }

	public String url() { return "http://127.0.0.1:" + port(); }

	public void stop() { http.stop(0); }

	/** The last verification code made for this phone (the one printed on the console), or null. */
	public synchronized String lastCode(String phone) { return lastCodes.get(phone); }

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
		StandInServer s = start(port);
		System.out.println("Stand-in server listening on " + s.url() + " (port " + s.port() + ")");
	}

	// ---------------------------------------------------------------- transport

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath().replaceAll("/+", "/").toLowerCase(Locale.ROOT);
		if (path.startsWith("/images/")) {
			byte[] b;
			synchronized (this) { b = images.get(path.substring(8)); }
			if (b == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
			else send(ex, 200, b.length > 3 && b[1] == 'P' && b[2] == 'N' ? "image/png" : "image/jpeg", b);
			return;
		}
		if (path.equals("/aboutus.html")) {
			send(ex, 200, "text/html; charset=utf-8", aboutus);
			return;
		}
		Req q = new Req();
		form(ex.getRequestURI().getRawQuery(), q);
		byte[] body = ex.getRequestBody().readAllBytes();
		String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
		Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
		if (type.startsWith("multipart/") && m.find()) multipart(body, m.group(1), q);
		else form(new String(body, StandardCharsets.UTF_8), q);
		String key = path.startsWith("/mobile/") ? path.substring(8) : path.substring(1);
		boolean admin = path.equals("/admin");
		Route r = admin ? this::admin : routes.get(key);
		if (r == null) {
			send(ex, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
			return;
		}
		JSONObject env = new JSONObject(true);
		synchronized (this) {
			try {
				Object data = r.run(q);
				env.put("resultCode", q.code);
				env.put("resultInfo", q.msg);
				env.put("data", data);
			} catch (Bad b) {
				env.put("resultCode", b.code == ERR ? errCodes.getOrDefault(key, ERR) : b.code);
				env.put("resultInfo", b.getMessage());
				env.put("data", null);
			} catch (RuntimeException e) {
				env.put("resultCode", errCodes.getOrDefault(key, ERR));
				env.put("resultInfo", "参数有误");
				env.put("data", null);
			}
		}
		byte[] json = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
		if (admin) send(ex, 200, "application/json; charset=utf-8", json);
		else send(ex, 200, "text/plain; charset=utf-8", Base64.getEncoder().encode(json));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		ex.getResponseBody().write(body);
		ex.close();
	}

	private static void form(String s, Req q) {
		if (s == null || s.isEmpty()) return;
		for (String kv : s.split("&")) {
			int i = kv.indexOf('=');
			if (i > 0) q.p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
					URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
		}
	}

	private static void multipart(byte[] b, String boundary, Req q) {
		byte[] d = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), crlf2 = "\r\n\r\n".getBytes();
		for (int i = indexOf(b, d, 0); i >= 0; ) {
			int s = i + d.length;
			if (s + 1 >= b.length || b[s] == '-' && b[s + 1] == '-') break;
			int he = indexOf(b, crlf2, s), next = he < 0 ? -1 : indexOf(b, d, he + 4);
			if (next < 0) break;
			String head = new String(b, s, he - s, StandardCharsets.UTF_8);
			byte[] part = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
			String name = attr(head, "name"), file = attr(head, "filename");
			if (name != null && file != null) q.files.put(name, part);
			else if (name != null) q.p.put(name, new String(part, StandardCharsets.UTF_8));
			i = next;
		}
	}

	private static String attr(String head, String a) {
		Matcher m = Pattern.compile("[; ]" + a + "=\"([^\"]*)\"").matcher(head);
		return m.find() ? m.group(1) : null;
	}

	private static int indexOf(byte[] b, byte[] p, int from) {
		outer:
		for (int i = from; i <= b.length - p.length; i++) {
			for (int j = 0; j < p.length; j++) if (b[i + j] != p[j]) continue outer;
			return i;
		}
		return -1;
	}

	// ---------------------------------------------------------------- state

	private void load() throws IOException {
		// Nothing is ever written back to seed.json. Every coach, booking, request, upload and
		// wallet record made while running is lost when the process stops, and the next start
		// begins again from the seed. Seed dates are also shifted relative to the day of that
		// start.
		seed = JSON.parseObject(new String(resource("seed.json"), StandardCharsets.UTF_8));
		aboutus = resource("aboutus.html");
		absolute(seed);
		for (String name : seed.getJSONArray("images").toJavaList(String.class)) images.put(name, picture(name));
		Map<String, Integer> depth = new HashMap<>();
		for (JSONArray r : seed.getJSONArray("regions").toJavaList(JSONArray.class)) {
			int level = depth.getOrDefault(r.getString(2), 0) + 1;
			depth.put(r.getString(0), level);
			regions.add(o("region_id", r.getString(0), "region_name", r.getString(1), "parent_id", r.getString(2),
					"region_type", String.valueOf(level), "region_order", String.valueOf(regions.size() + 1), "agency_id", "0"));
		}
		schools = new JSONObject();
		JSONObject byCity = seed.getJSONObject("schools");
		for (String city : byCity.keySet()) {
			JSONArray list = new JSONArray();
			for (JSONArray r : byCity.getJSONArray(city).toJavaList(JSONArray.class))
				list.add(o("id_", r.getString(0), "jx_name", r.getString(1), "jx_fullname", r.getString(2), "area_name", r.getString(3),
						"jx_py", r.getString(4), "status", 1, "jx_renzheng", 1));
			schools.put(city, list);
		}
		banners = seed.getJSONArray("banners");
		version = seed.getJSONObject("version");
		coaches = seed.getJSONArray("coaches");
		addresses = seed.getJSONArray("addresses");
		classes = dated(seed.getJSONArray("classes"), "date_", false);
		bookings = seed.getJSONArray("bookings");
		learners = dated(seed.getJSONArray("learners"), "reg_time", false);
		students = dated(seed.getJSONArray("students"), "reg_time", false);
		orders = dated(seed.getJSONArray("orders"), "order_time", true);
		requests = dated(seed.getJSONArray("requests"), "create_time", true);
		wallet = dated(seed.getJSONArray("wallet"), "date_", true);
	}

	private static byte[] resource(String name) throws IOException {
		try (InputStream in = StandInServer.class.getResourceAsStream(name)) {
			if (in == null) throw new IOException("missing resource backend/" + name);
			return in.readAllBytes();
		}
	}

	/** Seed rows give dates as "day": offset from today; they become dates (or times) here. */
	private static JSONArray dated(JSONArray rows, String field, boolean time) {
		for (int i = 0; i < rows.size(); i++) {
			JSONObject o = rows.getJSONObject(i);
			Integer day = (Integer) o.remove("day");
			if (day != null) o.put(field, LocalDate.now().plusDays(day) + (time ? " 10:00:00" : ""));
		}
		return rows;
	}

	/** Image paths in the seed ("/images/x.png") become URLs of this server. */
	private void absolute(Object o) {
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			for (String k : j.keySet()) {
				Object v = j.get(k);
				if (v instanceof String && ((String) v).startsWith("/images/")) j.put(k, url() + v);
				else absolute(v);
			}
		} else if (o instanceof JSONArray) {
			for (Object v : (JSONArray) o) absolute(v);
		}
	}

	/** Draws a seeded picture: a colour field with stripes, both taken from its name. */
	private static byte[] picture(String name) throws IOException {
		// Seeded images are drawn here from a hash of the name instead of being stored photos. The
		// same name always gives the same 320x160 PNG, and any name listed in the seed gets a
		// picture.
		BufferedImage img = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		int h = name.hashCode();
		g.setColor(new Color(h & 0xffffff | 0x404040));
		g.fillRect(0, 0, 320, 160);
		g.setColor(Color.WHITE);
		for (int i = 0; i < 3 + (h >>> 28); i++) g.fillRect(20 + i * 30, 40, 12, 80);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}

	/** A JSON object from key, value pairs. */
	private static JSONObject o(Object... kv) {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
		return o;
	}

	private String id() { return String.valueOf(++seq); }

	private static String today() { return LocalDate.now().toString(); }

	private static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")); }

	private static JSONObject find(JSONArray arr, String key, Object val) {
		for (int i = 0; i < arr.size(); i++) if (String.valueOf(val).equals(arr.getJSONObject(i).getString(key))) return arr.getJSONObject(i);
		return null;
	}

	private static List<JSONObject> all(JSONArray arr, String key, Object val) {
		List<JSONObject> out = new ArrayList<>();
		for (int i = 0; i < arr.size(); i++) if (String.valueOf(val).equals(arr.getJSONObject(i).getString(key))) out.add(arr.getJSONObject(i));
		return out;
	}

	private JSONObject coach(String id) throws Bad {
		JSONObject c = find(coaches, "id_", id);
		if (c == null) throw new Bad("教练不存在");
		return c;
	}

	/** The coach_info the app keeps: the coach without the server's own bookkeeping. */
	private static JSONObject info(JSONObject c) {
		JSONObject o = new JSONObject();
		for (String k : c.keySet()) if (!INTERNAL.contains(k)) o.put(k, c.get(k));
		return o;
	}

	private static String phone(String s) throws Bad {
		if (s == null || !s.matches("1\\d{10}")) throw new Bad("手机号码格式不正确");
		return s;
	}

	private static String date(String s, String name) throws Bad {
		try {
			return LocalDate.parse(s).toString();
		} catch (RuntimeException e) {
			throw new Bad("参数" + name + "有误");
		}
	}

	private static BigDecimal money(String s) throws Bad {
		try {
			BigDecimal m = new BigDecimal(s.trim());
			if (m.signum() > 0) return m;
		} catch (RuntimeException e) { }
		throw new Bad("请输入正确的金额");
	}

	private static String base(String city) {
		return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
	}

	private static void need(boolean ok, String msg) throws Bad {
		if (!ok) throw new Bad(msg);
	}

	private JSONObject address(JSONObject c, String city, String area, String ground, Object lng, Object lat) throws Bad {
		need(ground != null && !ground.trim().isEmpty(), "请填写训练场地地址");
		for (JSONObject a : all(addresses, "coach_id", c.get("id_")))
			if (city.equals(a.getString("city")) && area.equals(a.getString("area")) && ground.equals(a.getString("ground_name"))) return a;
		JSONObject a = o("id", id(), "coach_id", c.getString("id_"), "city", city, "area", area, "ground_name", ground,
				"add_user", c.getString("coach_phone"), "add_time", now(), "g_type", 0, "longitude_", lng, "latitude_", lat);
		addresses.add(a);
		if (c.getString("default_addr") == null) c.put("default_addr", a.getString("id"));
		return a;
	}

	/** A map place {province_, city_, area_, ground_name, longitude_, latitude_} as a training address. */
	private JSONObject place(JSONObject c, JSONObject o) throws Bad {
		need(o != null, "请选择地点");
		return address(c, o.getString("province_") + "-" + o.getString("city_"), String.valueOf(o.getString("area_")),
				o.getString("ground_name"), o.get("longitude_"), o.get("latitude_"));
	}

	private static String placeText(JSONObject o) {
		return o == null ? null : o.getString("province_") + o.getString("city_") + o.getString("area_") + o.getString("ground_name");
	}

	private JSONObject klass(String id) throws Bad {
		JSONObject k = find(classes, "id_", id);
		if (k == null) throw new Bad("课程不存在");
		return k;
	}

	private static String hours(JSONObject k) {
		return String.format("%02d:00-%02d:00", k.getIntValue("start_time"), k.getIntValue("end_time"));
	}

	/** The coach's bookings on a date, with their class, in class order. */
	private List<JSONObject[]> booked(JSONObject c, String date) {
		List<JSONObject[]> out = new ArrayList<>();
		for (JSONObject k : all(classes, "coach_id", c.get("id_")))
			if (date.equals(k.getString("date_")))
				for (JSONObject b : all(bookings, "class_id", k.get("id_"))) out.add(new JSONObject[] {k, b});
		out.sort(Comparator.comparingInt(x -> x[0].getIntValue("start_time")));
		return out;
	}

	private JSONObject learner(String id) { return find(learners, "id_", id); }

	/** What a booking is to this coach: the learner's pay type when a student, else a walk-in. */
	private String bookingType(JSONObject k, JSONObject l) {
		for (JSONObject s : all(students, "coach_id", k.get("coach_id")))
			if (s.getString("phone_").equals(l.getString("phone_"))) return s.getIntValue("pay_type") == 0 ? "一次性付费" : "计时付费";
		return "散客预约";
	}

	private JSONObject student(String id) throws Bad {
		JSONObject s = find(students, "id_", id);
		if (s == null) throw new Bad("学员不存在");
		return s;
	}

	/** Adds a student to the coach; null when the coach already has one with this phone. */
	private JSONObject addStudent(JSONObject c, String name, String phone, int sex, int pay, JSONObject from) {
		for (JSONObject s : all(students, "coach_id", c.get("id_"))) if (phone.equals(s.getString("phone_"))) return null;
		JSONObject s = o("id_", id(), "coach_id", c.getString("id_"), "realname_", name == null ? "" : name, "phone_", phone,
				"sex_", sex, "pay_type", pay, "learn_drive_stage", 1, "reg_time", today());
		if (from != null) {
			s.put("head_pic", from.getString("head_pic"));
			s.put("family_address", from.getString("family_address"));
		}
		students.add(s);
		return s;
	}

	private JSONArray requestList(JSONObject c) {
		JSONArray out = new JSONArray();
		List<JSONObject> rs = all(requests, "caoch_id", c.get("id_"));
		rs.sort(Comparator.comparing((JSONObject r) -> r.getString("create_time")).reversed());
		out.addAll(rs);
		return out;
	}

	private void record(JSONObject c, String name, String amount, int type) {
		wallet.add(o("id_", id(), "coach_id", c.getString("id_"), "name_", name, "amount_", amount, "date_", now(),
				"item_balance", c.getString("balance"), "type_", type));
	}

	private static String workTime(JSONObject c) {
		StringBuilder sb = new StringBuilder();
		for (String p : PERIODS)
			if (c.getBooleanValue("period_status_" + p)) sb.append(sb.length() > 0 ? " " : "").append(c.getString("period_" + p));
		return sb.toString();
	}

	// ---------------------------------------------------------------- routes

	private void route(String path, Route route) { routes.put(path.toLowerCase(Locale.ROOT), route); }

	private void routes() {
		// ---- login and registration
		route("Login/verifyCode", q -> {
			String phone = phone(q.get("phone"));
			need("coach".equals(q.raw("type")), "参数type有误");
			String code = String.format("%06d", rnd.nextInt(1000000));
			codes.put(phone, code);
			lastCodes.put(phone, code);
			System.out.println("[stand-in SMS] verification code for " + phone + ": " + code);
			q.msg = "验证码已发送";
			return null;
		});
		route("Login/coachLogin", q -> {
			String phone = phone(q.get("phone")), vc = q.opt("verify_code"), token = q.p.get("token");
			JSONObject c = find(coaches, "coach_phone", phone);
			if (vc == null) {   // the stored token logs in again without a code (SplashController)
				need(c != null && token != null && !token.isEmpty() && token.equals(c.getString("token")), "登录已失效，请重新登录");
				q.code = 1;
			} else {
				need(vc.equals(codes.get(phone)), "验证码错误");
				codes.remove(phone);
				if (c == null) {
					c = o("id_", id(), "coach_phone", phone, "audit_status", -1, "reg_time", now(), "balance", "0.00", "score", "0",
							"period_morning", "08:00-12:00", "period_afternoon", "13:00-17:00", "period_evening", "18:00-21:00",
							"period_status_morning", false, "period_status_afternoon", false, "period_status_evening", false);
					coaches.add(c);
				} else {
					q.code = 1;
				}
				c.put("token", UUID.randomUUID().toString().replace("-", ""));
			}
			c.put("last_login_time", now());
			q.msg = "登录成功";
			return o("token", c.getString("token"), "coach_info", info(c));
		});
		route("Login/coachBaseInfo", q -> {
			JSONObject o = q.obj("object");
			need(o != null, "缺少参数object");
			JSONObject c = coach(o.getString("id_"));
			need(c.getString("coach_phone").equals(o.getString("coach_phone")), "手机号与教练不符");
			need(o.getString("coach_name") != null && !o.getString("coach_name").trim().isEmpty(), "请填写姓名");
			for (String k : o.keySet()) if (!LOCKED.contains(k) && !INTERNAL.contains(k) && o.get(k) != null) c.put(k, o.get(k));
			String family = q.opt("family_address");
			if (family != null) c.put("family_address", family);
			q.msg = "保存成功";
			return null;
		});
		route("Login/coachAddressInfo", q -> {
			JSONObject c = coach(q.get("id"));
			JSONObject t = q.obj("object_training"), s = q.obj("object_signup"), h = q.obj("object_home");
			c.put("default_addr", place(c, t).getString("id"));
			if (s != null) c.put("signup_address", placeText(s));
			if (h != null) c.put("family_address", placeText(h));
			q.msg = "提交成功";
			return null;
		});
		route("Login/imageUpload", q -> {
			JSONObject c = coach(q.get("id"));
			int type = q.num("type", 1, 6);
			byte[] f = q.files.get("coach_image");
			need(f != null && f.length > 0, "缺少图片coach_image");
			String name = "c" + c.getString("id_") + "-" + type + "-" + id() + ".jpg";
			images.put(name, f);
			c.put(PICS[type], url() + "/images/" + name);
			q.msg = "上传成功";
			return null;
		});
		route("Login/coachInfoSubmit", q -> {
			JSONObject c = coach(q.get("id"));
			need(c.getString("coach_name") != null, "请先填写基本资料");
			for (int t = 1; t <= 6; t++) need(c.getString(PICS[t]) != null, "请上传全部证件照片");
			int a = c.getIntValue("audit_status");
			need(a != 0, "资料已提交，正在审核");
			need(a != 1, "已通过审核");
			c.put("audit_status", 0);
			q.msg = "提交成功，请等待审核";
			return null;
		});

		// ---- coach profile
		route("CoachMgmt/coachInfo", q -> {
			JSONObject c = coach(q.get("coach_id"));
			return o("coach_info", info(c), "address", c.getString("family_address"));
		});
		route("CoachMgmt/updateInfo", q -> {
			JSONObject c = coach(q.get("id"));
			String item = q.get("item");
			switch (q.raw("code")) {
				case "1":
					int i = item.indexOf('-');
					need(i > 0 && find(regions, "region_name", item.substring(i + 1)) != null, "城市不存在");
					c.put("coach_city", item);
					break;
				case "2":
					int j = item.indexOf('-');
					need(j > 0, "参数item有误");
					boolean known = false;
					for (String city : schools.keySet()) known |= find(schools.getJSONArray(city), "id_", item.substring(0, j)) != null;
					need(known, "驾校不存在");
					c.put("jx_id", item.substring(0, j));
					c.put("jx_name", item.substring(j + 1));
					break;
				case "3": c.put("coach_license", item); break;
				case "4": c.put("family_address", item); break;
				case "5": c.put("service_area", item); break;
				default: throw new Bad("参数code有误");
			}
			q.msg = "修改成功";
			return null;
		});
		route("CoachMgmt/overall", q -> {
			JSONObject c = coach(q.get("coach_id"));
			return o("id_", c.getString("id_"), "coach_id", c.getString("id_"), "coach_name", c.getString("coach_name"),
					"head_pic", c.getString("head_pic"), "balance", c.getString("balance"), "score", c.getString("score"));
		});

		// ---- reference data
		route("public/getcity", q -> regions);
		route("public/getcoachschool", q -> {
			JSONArray list = schools.getJSONArray(base(q.get("city").trim()));
			return list == null ? new JSONArray() : list;
		});
		route("CoachHome/bannerInfo", q -> {
			need(q.p.containsKey("city"), "缺少参数city");
			String city = q.opt("city");
			JSONArray out = new JSONArray();
			for (JSONObject b : banners.toJavaList(JSONObject.class))
				if ("*".equals(b.getString("city")) || city != null && base(city).equals(b.getString("city")))
					out.add(o("name", b.getString("name"), "url", b.getString("url")));
			return out;
		});
		route("public/getversion_coach", q -> version);
		route("Public/feedback", q -> {
			JSONObject f = o("phone_", phone(q.get("phone_")), "feedback_", q.get("feedback_"), "type_", q.get("type_"), "time", now());
			feedback.add(f);
			System.out.println("[stand-in] feedback from " + f.getString("phone_") + ": " + f.getString("feedback_"));
			q.msg = "提交成功";
			return null;
		});

		// ---- training addresses
		route("CoachArrangeMgmt/showTrainingAddress", q -> {
			JSONArray out = new JSONArray();
			out.addAll(all(addresses, "coach_id", coach(q.get("coach_id")).get("id_")));
			return out;
		});
		route("CoachArrangeMgmt/removeTrainingAddress", q -> {
			JSONObject c = coach(q.get("coach_id")), a = find(addresses, "id", q.get("id"));
			need(a != null && c.getString("id_").equals(a.getString("coach_id")), "场地不存在");
			addresses.remove(a);
			if (a.getString("id").equals(c.getString("default_addr"))) {
				List<JSONObject> rest = all(addresses, "coach_id", c.get("id_"));
				c.put("default_addr", rest.isEmpty() ? null : rest.get(0).getString("id"));
			}
			q.msg = "删除成功";
			return null;
		});
		route("CoachArrangeMgmt/createTrainingAddress", q -> {
			place(coach(q.get("coach_id")), q.obj("object"));
			q.msg = "添加成功";
			return null;
		});
		route("CoachArrangeMgmt/addTrainingAddress", q -> {
			JSONObject c = coach(q.get("coach_id"));
			need(c.getString("coach_phone").equals(q.get("coach_phone")), "手机号与教练不符");
			String[] reg = q.get("region").split("-");
			need(reg.length == 3, "请选择所在地区");
			address(c, reg[0] + "-" + reg[1], reg[2], q.get("address"), null, null);
			q.msg = "添加成功";
			return null;
		});
		route("CoachArrangeMgmt/updateTrainingAddress", q -> {
			JSONObject o = q.obj("object");
			need(o != null, "缺少参数object");
			JSONObject a = find(addresses, "id", o.getString("id"));
			need(a != null, "场地不存在");
			need(o.getString("ground_name") != null && !o.getString("ground_name").trim().isEmpty(), "请填写训练场地地址");
			for (String k : new String[] {"city", "area", "ground_name"}) if (o.getString(k) != null) a.put(k, o.getString(k));
			q.msg = "修改成功";
			return null;
		});
		route("CoachArrangeMgmt/getDefaultAddress", q -> {
			JSONObject c = coach(q.get("coach_id")), a = find(addresses, "id", c.getString("default_addr"));
			need(a != null, "请先添加训练场地");
			return a;
		});

		// ---- classes
		route("CoachArrangeMgmt/arrangeList", q -> {
			JSONObject c = coach(q.get("coach_id"));
			String date = date(q.get("date"), "date");
			List<JSONObject> list = new ArrayList<>();
			for (JSONObject k : all(classes, "coach_id", c.get("id_")))
				if (date.equals(k.getString("date_"))) {
					JSONObject o = k.clone();
					o.put("subs_num", all(bookings, "class_id", k.get("id_")).size());
					list.add(o);
				}
			list.sort(Comparator.comparingInt(o -> o.getIntValue("start_time")));
			return new JSONArray(new ArrayList<>(list));
		});
		route("CoachArrangeMgmt/arrangeCreate", q -> {
			JSONObject o = q.obj("object");
			need(o != null, "缺少参数object");
			JSONObject c = coach(o.getString("coach_id")), a = find(addresses, "id", o.getString("addr_id"));
			need(a != null && c.getString("id_").equals(a.getString("coach_id")), "请选择训练场地");
			int type = o.getIntValue("class_type"), s = o.getIntValue("start_time"), e = o.getIntValue("end_time");
			need(type == 2 || type == 3, "请选择科目");
			String date = date(o.getString("date_"), "date_");
			need(date.compareTo(today()) >= 0, "不能给过去的日期排课");
			need(s >= 0 && e <= 24 && s < e, "上课时间有误");
			money(o.getString("price_"));
			int users = Integer.parseInt(o.getString("user_num").trim());
			need(users > 0, "请填写上课人数");
			String flag = q.raw("flag"), minHour = q.p.get("min_hour");
			for (JSONObject k : all(classes, "coach_id", c.get("id_")))
				need(!date.equals(k.getString("date_")) || e <= k.getIntValue("start_time") || k.getIntValue("end_time") <= s, "该时段已有排课");
			JSONObject k = o("id_", id(), "coach_id", c.getString("id_"), "addr_id", a.getString("id"), "class_type", type,
					"date_", date, "start_time", s, "end_time", e, "price_", o.getString("price_").trim(), "user_num", users,
					"create_time", now(), "flag", flag, "min_hour", minHour);
			classes.add(k);
			q.msg = "排课成功";
			return k;
		});
		route("CoachArrangeMgmt/arrangeDuration", q -> {
			JSONObject k = klass(q.get("schedule_id"));
			JSONArray users = new JSONArray();
			for (JSONObject b : all(bookings, "class_id", k.get("id_"))) {
				JSONObject l = learner(b.getString("learner_id"));
				users.add(o("name", l.getString("realname_"), "phone", l.getString("phone_"), "type", bookingType(k, l)));
			}
			return o("info", o("training_time", k.getString("date_") + " " + hours(k), "training_type", k.getIntValue("class_type"),
					"training_num", k.getString("user_num"), "training_price", k.getString("price_")), "user", users);
		});
		route("CoachArrangeMgmt/arrangeRemove", q -> {
			JSONObject k = klass(q.get("schedule_id"));
			need(all(bookings, "class_id", k.get("id_")).isEmpty(), "已有学员预约，不能删除");
			classes.remove(k);
			q.msg = "删除成功";
			return null;
		});

		// ---- schedule settings
		route("CoachSubscribeMgmt/arrangeSetting", q -> {
			String from = date(q.get("start_date"), "start_date"), to = date(q.get("end_date"), "end_date");
			JSONObject c = coach(q.get("coach_id")), header = new JSONObject();
			need(from.compareTo(to) <= 0 && LocalDate.parse(from).plusDays(62).isAfter(LocalDate.parse(to)), "日期范围有误");
			for (String p : PERIODS) {
				header.put("period_" + p, c.getString("period_" + p));
				header.put("period_status_" + p, c.getBooleanValue("period_status_" + p));
			}
			JSONArray list = new JSONArray();
			for (LocalDate day = LocalDate.parse(from); !day.isAfter(LocalDate.parse(to)); day = day.plusDays(1)) {
				JSONObject row = new JSONObject();
				row.put("date_", day.toString());
				row.put("edit_flag", booked(c, day.toString()).isEmpty());
				for (String p : PERIODS) {
					String state = "空闲";
					String[] span = c.getString("period_" + p).split("-");
					int ps = Integer.parseInt(span[0].substring(0, 2)), pe = Integer.parseInt(span[1].substring(0, 2));
					for (JSONObject k : all(classes, "coach_id", c.get("id_")))
						if (day.toString().equals(k.getString("date_")) && k.getIntValue("start_time") < pe && ps < k.getIntValue("end_time")) state = "已排课";
					row.put("type_" + p, c.getBooleanValue("period_status_" + p) ? state : "休息");
				}
				list.add(row);
			}
			return o("header", header, "list", list);
		});
		route("CoachSubscribeMgmt/perPriceHourInfo", q -> {
			JSONObject c = coach(q.get("coach_id")), d = o("work_time", workTime(c));
			for (String k : new String[] {"period_min_price2", "period_min_price3", "period_min_per2", "period_min_per3"}) d.put(k, c.getString(k));
			return d;
		});
		route("CoachSubscribeMgmt/perPriceHourSetting", q -> {
			JSONObject c = coach(q.get("coach_id"));
			String code = q.raw("code"), setting = q.get("setting").trim();
			switch (code) {
				case "1": case "2":
					money(setting);
					c.put("period_min_price" + (code.equals("1") ? 2 : 3), setting);
					break;
				case "3": case "4":
					need(setting.matches("\\d{1,2}") && Integer.parseInt(setting) > 0, "请输入正确的小时数");
					c.put("period_min_per" + (code.equals("3") ? 2 : 3), setting);
					break;
				default: throw new Bad("参数code有误");
			}
			q.msg = "设置成功";
			return null;
		});
		route("CoachSubscribeMgmt/worktimeSetting", q -> {
			JSONObject c = coach(q.get("coach_id")), o = q.obj("object");
			need(o != null, "缺少参数object");
			for (String p : PERIODS) {
				Matcher m = Pattern.compile("(\\d{2}):00-(\\d{2}):00").matcher(String.valueOf(o.getString("period_" + p)));
				need(m.matches() && Integer.parseInt(m.group(1)) < Integer.parseInt(m.group(2)) && Integer.parseInt(m.group(2)) <= 24, "时间段有误");
			}
			for (String p : PERIODS) {
				c.put("period_" + p, o.getString("period_" + p));
				c.put("period_status_" + p, o.getBooleanValue("period_status_" + p));
			}
			q.msg = "设置成功";
			return null;
		});

		// ---- bookings
		route("CoachSubscribeMgmt/subscribeInfo", q -> {
			JSONObject c = coach(q.get("coach_id"));
			q.raw("code");
			String date = q.opt("date") == null ? today() : date(q.get("date"), "date");
			JSONArray record = new JSONArray();
			BigDecimal income = BigDecimal.ZERO;
			for (JSONObject[] kb : booked(c, date)) {
				JSONObject k = kb[0], b = kb[1], l = learner(b.getString("learner_id"));
				record.add(o("subs_id", b.getString("subs_id"), "name", l.getString("realname_"), "phone", l.getString("phone_"),
						"duration", hours(k), "type", bookingType(k, l), "class_type", k.getIntValue("class_type"),
						"income", b.getString("income"), "confirm", b.getIntValue("confirm"), "state", 0));
				if (b.getIntValue("confirm") == 1) income = income.add(new BigDecimal(b.getString("income")));
			}
			return o("date", date, "total_income", income.setScale(2).toPlainString(), "work_time", workTime(c), "record", record);
		});
		errCodes.put("coachsubscribemgmt/getcarhandle", -1);
		route("CoachSubscribeMgmt/getCarHandle", q -> {
			JSONObject c = coach(q.get("coach_id")), b = find(bookings, "subs_id", q.get("subs_id"));
			String phone = q.get("phone");
			JSONObject k = b == null ? null : find(classes, "id_", b.getString("class_id"));
			need(k != null && c.getString("id_").equals(k.getString("coach_id")), "预约不存在");
			need(phone.equals(learner(b.getString("learner_id")).getString("phone_")), "学员手机号不符");
			need(b.getIntValue("confirm") == 0, "该学员已经上车");
			need(k.getString("date_").compareTo(today()) <= 0, "还未到上课日期");
			b.put("confirm", 1);
			c.put("balance", new BigDecimal(c.getString("balance")).add(new BigDecimal(b.getString("income"))).setScale(2).toPlainString());
			record(c, "学员上车 " + learner(b.getString("learner_id")).getString("realname_"), "+" + new BigDecimal(b.getString("income")).setScale(2), 1);
			q.msg = "已确认上车";
			return null;
		});
		route("CoachSubscribeMgmt/todaySubscribe", q -> {
			JSONObject c = coach(q.get("coach_id"));
			JSONArray list = new JSONArray();
			for (JSONObject[] kb : booked(c, today()))
				list.add(hours(kb[0]).replace('-', '~') + "-" + learner(kb[1].getString("learner_id")).getString("realname_")
						+ (kb[0].getIntValue("class_type") == 2 ? " 科目二" : " 科目三"));
			return o("sum", String.valueOf(list.size()), "subs_list", list);
		});

		// ---- students
		route("CoachUserMgmt/courseUserNum", q -> {
			JSONObject c = coach(q.get("coach_id"));
			int[] n = new int[6];
			for (JSONObject s : all(students, "coach_id", c.get("id_"))) n[Math.max(0, Math.min(5, s.getIntValue("learn_drive_stage")))]++;
			JSONArray out = new JSONArray();
			for (int i = 1; i <= 5; i++) out.add(String.valueOf(n[i]));
			return out;
		});
		route("CoachUserMgmt/studentlist", q -> {
			JSONObject c = coach(q.get("id"));
			int course = q.num("course", 1, 5), pay = q.num("pay_type", 0, 2);
			JSONArray out = new JSONArray();
			// pay_type filter: 0 = all, 1 = 计时收费 (pay_type 1), 2 = 一次性付费 (pay_type 0)
			for (JSONObject s : all(students, "coach_id", c.get("id_")))
				if (s.getIntValue("learn_drive_stage") == course && (pay == 0 || s.getIntValue("pay_type") == (pay == 1 ? 1 : 0))) out.add(s);
			return out;
		});
		route("CoachUserMgmt/updateCourse", q -> {
			JSONObject s = student(q.get("user_id"));
			s.put("learn_drive_stage", q.num("course", 1, 5));
			q.msg = "修改成功";
			return null;
		});
		route("CoachUserMgmt/userDetail", q -> {
			JSONObject s = student(q.get("user_id")), d = new JSONObject();
			for (String k : new String[] {"id_", "realname_", "phone_", "reg_time", "sex_", "pay_type"}) d.put(k, s.getString(k));
			d.put("family_address", s.getString("family_address") == null ? "" : s.getString("family_address"));
			d.put("head_pic", s.getString("head_pic") == null ? "1" : s.getString("head_pic"));
			return d;
		});
		route("CoachUserMgmt/modifyUserType", q -> {
			JSONObject s = student(q.get("user_id"));
			s.put("pay_type", q.num("pay_type", 0, 1));
			q.msg = "修改成功";
			return s;
		});
		route("CoachUserMgmt/addstudents", q -> {
			JSONObject c = coach(q.get("coach_id")), o = q.obj("object");
			need(o != null, "缺少参数object");
			int pay = o.getIntValue("pay_type");
			need(pay == 0 || pay == 1, "参数pay_type有误");
			JSONObject s = addStudent(c, o.getString("realname_"), phone(o.getString("phone_")), 0, pay, null);
			need(s != null, "该学员已存在");
			q.msg = "添加成功";
			return s;
		});
		route("CoachUserMgmt/addauto", q -> {
			JSONObject c = coach(q.get("coach_id"));
			int pay = q.num("pay_type", 0, 1);
			JSONArray list = JSON.parseArray(q.get("object"));
			need(list != null && !list.isEmpty(), "请选择联系人");
			int added = 0;
			for (JSONObject o : list.toJavaList(JSONObject.class)) {
				String phone = String.valueOf(o.getString("phone")).replaceAll("[\\s-]", "");
				if (phone.startsWith("+86")) phone = phone.substring(3);
				if (phone.matches("1\\d{10}") && addStudent(c, o.getString("name"), phone, 0, pay, null) != null) added++;
			}
			need(added > 0, "没有可导入的学员");
			q.msg = "成功导入" + added + "名学员";
			return added;
		});

		// ---- orders
		route("CoachOrderMgmt/orderList", q -> {
			JSONArray out = new JSONArray();
			out.addAll(all(orders, "coach_id", coach(q.get("coach_id")).get("id_")));
			need(!out.isEmpty(), "没有订单");   // the app keeps its empty state for a code other than 0
			return out;
		});
		route("CoachOrderMgmt/addToUserMgmt", q -> {
			JSONObject o = q.obj("object");
			need(o != null, "缺少参数object");
			q.num("class_type", 1, 2);   // 1 daily practice, 2 booked training (the order's type)
			JSONObject c = coach(o.getString("coach_id")), order = find(orders, "id_", o.getString("id_"));
			need(order != null && c.getString("id_").equals(order.getString("coach_id")), "订单不存在");
			JSONObject s = addStudent(c, order.getString("name"), order.getString("phone"), order.getIntValue("sex"), 0, o("family_address", order.getString("area")));
			need(s != null, "该学员已存在");
			orders.remove(order);
			q.msg = "已加入我的学员";
			return s;
		});

		// ---- apprentice requests
		route("CoachMessage/countUserRequest", q -> {
			int n = 0;
			for (JSONObject r : all(requests, "caoch_id", coach(q.get("coach_id")).get("id_"))) if (r.getIntValue("status_") == 0) n++;
			return n;
		});
		route("CoachMessage/showUserRequest", q -> requestList(coach(q.get("coach_id"))));
		route("CoachMessage/handleUserRequest", q -> {
			JSONObject c = coach(q.get("coach_id")), r = find(requests, "id_", q.get("id"));
			int status = q.num("status", 1, 2);
			need(r != null && c.getString("id_").equals(r.getString("caoch_id")), "请求不存在");
			need(r.getIntValue("status_") != -2, "该学员已被其他教练接收");
			need(r.getIntValue("status_") == 0, "该请求已处理");
			r.put("status_", status);
			if (status == 1) {
				addStudent(c, r.getString("user_name"), r.getString("user_phone"), 0, 1, learner(r.getString("user_id")));
				for (JSONObject other : all(requests, "user_id", r.get("user_id")))
					if (other.getIntValue("status_") == 0) other.put("status_", -2);
			}
			q.msg = status == 1 ? "已同意" : "已忽略";
			return requestList(c);
		});

		// ---- wallet
		errCodes.put("coachmgmt/bankbalance", -2);
		route("CoachMgmt/bankBalance", q -> {
			JSONObject c = coach(q.get("coach_id"));
			BigDecimal m = money(q.get("money"));
			need(c.getString("account") != null, "请先绑定支付宝账号");
			BigDecimal balance = new BigDecimal(c.getString("balance"));
			if (m.compareTo(balance) > 0) throw new Bad(-1, "余额不足");
			c.put("balance", balance.subtract(m).setScale(2).toPlainString());
			record(c, "提现到支付宝 " + c.getString("account"), "-" + m.setScale(2).toPlainString(), 0);
			q.msg = "提现申请已提交";
			return null;
		});
		route("CoachMgmt/bindAlipayAcount", q -> {
			JSONObject c = coach(q.get("coach_id"));
			String account = q.get("account").trim();
			need(account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "支付宝账号格式不正确");
			c.put("account", account);
			q.msg = "绑定成功";
			return null;
		});
		route("CoachMgmt/myWallet", q -> {   // newest first, pages of 10 counted from 1 (MyWalletView)
			List<JSONObject> list = all(wallet, "coach_id", coach(q.get("coach_id")).get("id_"));
			Collections.reverse(list); // records of the same second: the later one first
			list.sort(Comparator.comparing((JSONObject w) -> w.getString("date_")).reversed());
			int from = (q.num("page", 1, 100000) - 1) * 10;
			return new JSONArray(new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + 10, list.size()))));
		});
	}

	// ---------------------------------------------------------------- admin

	private Object admin(Req q) throws Bad {
		String action = q.raw("action");
		if (action.equals("approve") || action.equals("reject")) {
			JSONObject c = adminCoach(q);
			need(c.getIntValue("audit_status") == 0, "该教练不在审核中");
			c.put("audit_status", action.equals("approve") ? 1 : 2);
			q.msg = action.equals("approve") ? "审核通过" : "审核未通过";
			return info(c);
		}
		if (action.equals("book")) {
			JSONObject k = klass(q.raw("schedule_id")), l = adminLearner(q);
			List<JSONObject> taken = all(bookings, "class_id", k.get("id_"));
			need(k.getString("date_").compareTo(today()) >= 0, "课程已过期");
			need(taken.size() < k.getIntValue("user_num"), "该课程已约满");
			for (JSONObject b : taken) need(!l.getString("id_").equals(b.getString("learner_id")), "已预约该课程");
			JSONObject b = o("subs_id", id(), "class_id", k.getString("id_"), "learner_id", l.getString("id_"), "income", k.getString("price_"), "confirm", 0);
			bookings.add(b);
			q.msg = "预约成功";
			return b;
		}
		if (action.equals("apprentice")) {
			JSONObject c = adminCoach(q), l = adminLearner(q);
			need(c.getIntValue("audit_status") == 1, "该教练未通过审核");
			for (JSONObject s : all(students, "coach_id", c.get("id_"))) need(!l.getString("phone_").equals(s.getString("phone_")), "已是该教练的学员");
			for (JSONObject r : all(requests, "user_id", l.get("id_")))
				need(!(c.getString("id_").equals(r.getString("caoch_id")) && r.getIntValue("status_") == 0), "已申请，等待教练处理");
			JSONObject r = o("id_", id(), "caoch_id", c.getString("id_"), "coach_phone", c.getString("coach_phone"), "user_id", l.getString("id_"),
					"user_name", l.getString("realname_"), "user_phone", l.getString("phone_"), "head_pic", l.getString("head_pic"),
					"create_time", now(), "status_", 0);
			requests.add(r);
			q.msg = "申请已发送";
			return r;
		}
		if (action.equals("version")) {
			version.put("versionCode", Integer.parseInt(q.raw("code")));
			version.put("versionName", q.raw("name"));
			if (q.p.containsKey("content")) version.put("versionContent", q.p.get("content"));
			q.msg = "已发布新版本";
			return version;
		}
		throw new Bad("未知的action: " + action);
	}

	private JSONObject adminCoach(Req q) throws Bad {
		String key = q.raw("coach");
		JSONObject c = find(coaches, key.length() == 11 ? "coach_phone" : "id_", key);
		need(c != null, "教练不存在");
		return c;
	}

	/** The learner with this phone; made when a name is given for a new one. */
	private JSONObject adminLearner(Req q) throws Bad {
		String phone = phone(q.raw("phone"));
		JSONObject l = find(learners, "phone_", phone);
		if (l == null) {
			l = o("id_", id(), "realname_", q.raw("name"), "phone_", phone, "sex_", 0, "reg_time", today());
			learners.add(l);
		}
		return l;
	}
}
