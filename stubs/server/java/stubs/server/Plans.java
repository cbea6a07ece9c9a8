/*
 * Plans: the planning half of the stand-in (see StandInServer): profiles, activities with their
 * repetitions and per-day state (actions, checked items), recent activities, routines, premade
 * activities and routines, question sets and sign-up suggestions, answers, icons and uploads,
 * devices and the AI checklist. Everything is kept in memory per user and profile.
 *
 * A repeating activity is one stored series; GET .../activities/flat expands it to one ActivityDto
 * per day it falls on (same activityId, times moved to that day). State of one day (started,
 * paused, checked items...) is kept per day. Editing one day (PUT with forDate) takes that day out
 * of the series and stores it as its own activity.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import static stubs.server.StandInServer.arr;
import static stubs.server.StandInServer.bool;
import static stubs.server.StandInServer.dt;
import static stubs.server.StandInServer.error;
import static stubs.server.StandInServer.fmt;
import static stubs.server.StandInServer.lng;
import static stubs.server.StandInServer.obj;
import static stubs.server.StandInServer.str;
import static stubs.server.StandInServer.strings;

final class Plans {

    static final class Profile {
        final String id = UUID.randomUUID().toString();
        String userId;
        String name;
        String status = "Active";
        String language;
        final Map<String, Activity> activities = new LinkedHashMap<>();
        final Map<String, Routine> routines = new LinkedHashMap<>();
        final List<Activity> recent = new ArrayList<>(); // newest first; snapshots
        final List<JsonElement> answers = new ArrayList<>();
        final Map<String, JsonObject> devices = new LinkedHashMap<>();
    }

    static final class Activity {
        String id = UUID.randomUUID().toString();
        String title;
        String description;
        String type = "Scheduled";
        LocalDateTime start;
        LocalDateTime end;
        long duration;
        String iconId;
        String backgroundColor;
        String recurrenceType = "noRepeat";
        Rep rep;
        boolean allowEarlyStart = true;
        boolean allowEarlyEnd = true;
        boolean showInRecent = true;
        int sortPriority;
        String checklistId;
        List<Item> items; // null: no checklist
        final Set<LocalDate> excluded = new HashSet<>();
        String seriesId;      // set on a day taken out of a series
        LocalDate seriesDate;
        final Map<LocalDate, Run> runs = new HashMap<>(); // per day; LocalDate.MIN for one-off activities
        long touched;

        Activity snapshot() {
            Activity c = new Activity();
            c.id = id;
            c.title = title;
            c.description = description;
            c.type = type;
            c.start = start;
            c.end = end;
            c.duration = duration;
            c.iconId = iconId;
            c.backgroundColor = backgroundColor;
            c.recurrenceType = recurrenceType;
            c.rep = rep;
            c.allowEarlyStart = allowEarlyStart;
            c.allowEarlyEnd = allowEarlyEnd;
            c.sortPriority = sortPriority;
            c.checklistId = checklistId;
            c.items = items == null ? null : new ArrayList<>(items);
            c.excluded.addAll(excluded);
            return c;
        }
    }

    record Item(String id, String title, String iconId, String backgroundColor) { }

    static final class Rep {
        Boolean daily, weekly, monthly, yearly;
        Integer weeklyFrequency, amount;
        List<String> weeklyDays;
        List<Integer> monthlyDays;
        LocalDate firstDay, lastDay;
    }

    /** The state of one day of an activity. */
    static final class Run {
        String state = "NotStarted";
        LocalDateTime paused, startActual, endActual, completedAt;
        long durationActual;
        final Set<String> checked = new HashSet<>();
    }

    static final class Routine {
        String id = UUID.randomUUID().toString();
        String name;
        LocalDateTime created = LocalDateTime.now().withNano(0);
        final List<Activity> items = new ArrayList<>();
    }

    static final class Upload {
        final String id = UUID.randomUUID().toString();
        String userId;
        String extension;
        String contentType;
        byte[] bytes;
    }

    private final StandInServer server;
    final Map<String, Profile> profiles = new LinkedHashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    private long clock;

    Plans(StandInServer server) {
        this.server = server;
    }

    // ---------------------------------------------------------------- profiles

    JsonObject createProfile(Accounts.User u, String name, String language) {
        Profile p = new Profile();
        p.userId = u.id;
        p.name = name;
        p.language = language;
        profiles.put(p.id, p);
        return profileDto(p);
    }

    private static JsonObject profileDto(Profile p) {
        JsonObject o = new JsonObject();
        o.addProperty("profileId", p.id);
        o.addProperty("name", p.name);
        o.addProperty("status", p.status);
        return o;
    }

    void deleteUserData(String userId) {
        profiles.values().removeIf(p -> p.userId.equals(userId));
        uploads.values().removeIf(up -> up.userId.equals(userId));
    }

    private Profile profile(Accounts.User u, String id) {
        Profile p = profiles.get(id);
        if (p == null) throw error(404, "not_found", "no such profile: " + id);
        if (!p.userId.equals(u.id)) throw error(403, "forbidden", "not your profile");
        return p;
    }

    /** /api/profiles and everything under /api/profiles/{profileId}/. */
    Object profiles(StandInServer.Req r, Accounts.User u) {
        if (r.is("GET", 2)) {
            JsonArray a = new JsonArray();
            profiles.values().stream().filter(p -> p.userId.equals(u.id)).forEach(p -> a.add(profileDto(p)));
            return a;
        }
        if (r.is("POST", 2)) {
            JsonObject b = r.jsonObject();
            String name = str(b, "name");
            if (name == null || name.isBlank()) throw error(400, "invalid_request", "name is required");
            return createProfile(u, name, str(b, "language"));
        }
        Profile p = profile(u, r.seg(2));
        if (r.is("PUT", 3)) {
            JsonObject b = r.jsonObject();
            if (str(b, "name") != null) p.name = str(b, "name");
            if (str(b, "status") != null) p.status = str(b, "status");
            return profileDto(p);
        }
        if (r.is("DELETE", 3)) {
            profiles.remove(p.id);
            return new JsonObject();
        }
        String part = r.seg(3);
        if ("activities".equals(part)) return activities(r, p);
        if ("activityactions".equals(part) && r.is("POST", 4)) return activityAction(p, r.jsonObject());
        if ("checklistactions".equals(part) && r.is("POST", 4)) return checklistAction(p, r.jsonObject());
        if ("activitycollections".equals(part)) return routines(r, p);
        throw notFound(r);
    }

    private static StandInServer.HttpError notFound(StandInServer.Req r) {
        return error(404, "not_found", "no such endpoint: " + r.method + " " + r.ex.getRequestURI().getPath());
    }

    // ---------------------------------------------------------------- activities

    private Object activities(StandInServer.Req r, Profile p) {
        if (r.is("POST", 4)) {
            Activity a = new Activity();
            apply(a, r.jsonObject(), false);
            a.sortPriority = p.activities.values().stream().mapToInt(x -> x.sortPriority + 1).max().orElse(0);
            add(p, a);
            Boolean recent = bool(r.jsonObject(), "showInRecentActivities");
            a.showInRecent = recent == null || recent;
            if (a.showInRecent) p.recent.add(0, a.snapshot());
            return dto(a, a.start.toLocalDate());
        }
        if (r.is("GET", 5) && "flat".equals(r.seg(4))) {
            LocalDate from = StandInServer.parseDate(r.q("fromDate"), "fromDate");
            if (from == null) throw error(400, "invalid_request", "fromDate is required");
            LocalDate to = r.q("toDate") == null ? from.plusDays(7) : StandInServer.parseDate(r.q("toDate"), "toDate");
            if (to.isBefore(from) || ChronoUnit.DAYS.between(from, to) > 400) throw error(400, "invalid_request", "bad date range");
            return flat(p, from, to);
        }
        if ("recent".equals(r.seg(4)) && r.seg.size() == 6) {
            if (r.method.equals("GET")) return recent(r, p);
            if (r.method.equals("DELETE")) {
                String id = r.seg(5);
                Set<String> titles = new HashSet<>();
                p.recent.stream().filter(x -> x.id.equals(id)).forEach(x -> titles.add(key(x.title)));
                if (titles.isEmpty()) throw error(404, "not_found", "no such recent activity");
                p.recent.removeIf(x -> titles.contains(key(x.title)));
                return new JsonObject();
            }
        }
        Activity a = p.activities.get(r.seg(4));
        if (a == null) throw error(404, "not_found", "no such activity: " + r.seg(4));
        if (r.is("PUT", 5)) return update(p, a, r.jsonObject(), StandInServer.parseDate(r.q("forDate"), "forDate"));
        if (r.is("DELETE", 5)) {
            delete(p, a, StandInServer.parseDate(r.q("forDate"), "forDate"), r.q("deletionType"));
            return new JsonObject();
        }
        if (r.is("PUT", 6) && "reorder".equals(r.seg(5))) {
            try {
                a.sortPriority = Integer.parseInt(r.q("sortPriority"));
            } catch (RuntimeException e) {
                throw error(400, "invalid_request", "sortPriority must be a number");
            }
            return new JsonObject();
        }
        throw notFound(r);
    }

    private void add(Profile p, Activity a) {
        a.touched = ++clock;
        p.activities.put(a.id, a);
    }

    /** Sets an activity from ActivityForCreationDto / ActivityUpdateDto fields. */
    private void apply(Activity a, JsonObject b, boolean update) {
        LocalDateTime oldStart = a.start, oldEnd = a.end;
        boolean wasRepeating = update && repeating(a);
        a.title = str(b, "title");
        a.description = str(b, "description");
        a.type = str(b, "type") != null ? str(b, "type") : "Scheduled";
        a.iconId = str(b, "iconId");
        a.backgroundColor = str(b, "backgroundColor");
        if (bool(b, "allowEarlyStart") != null) a.allowEarlyStart = bool(b, "allowEarlyStart");
        if (bool(b, "allowEarlyEnd") != null) a.allowEarlyEnd = bool(b, "allowEarlyEnd");
        LocalDateTime start = dt(b, "startTime");
        LocalDateTime end = dt(b, "endTime");
        Long duration = lng(b, "duration");
        if (start == null) start = a.start != null ? a.start : LocalDate.now().atStartOfDay();
        if (duration == null || duration < 0) {
            duration = end != null && !end.isBefore(start) ? Duration.between(start, end).getSeconds() : a.start != null ? a.duration : 1800L;
        }
        if (end == null || end.isBefore(start)) end = start.plusSeconds(duration);
        a.start = start;
        a.end = end;
        a.duration = duration;
        String oldRecurrence = a.recurrenceType;
        a.recurrenceType = str(b, "recurrenceType") != null ? str(b, "recurrenceType") : "noRepeat";
        JsonObject rep = obj(b, "repetition");
        if (rep != null) {
            LocalDate keepFirst = update && a.rep != null ? a.rep.firstDay : null;
            a.rep = rep(rep);
            if (a.rep.firstDay == null && keepFirst != null && repeating(a)) a.rep.firstDay = keepFirst;
        } else if (!update || !a.recurrenceType.equals(oldRecurrence)) {
            a.rep = null;
        }
        if (wasRepeating && repeating(a) && (a.rep == null || a.rep.firstDay == null)) {
            // editing every day of a series from one of its days keeps the series' first day
            if (a.rep == null) a.rep = new Rep();
            a.rep.firstDay = oldStart.toLocalDate().isBefore(start.toLocalDate()) ? oldStart.toLocalDate() : start.toLocalDate();
        }
        JsonObject checklist = obj(b, "checklist");
        if (checklist != null) {
            Map<String, Item> old = new HashMap<>();
            if (a.items != null) a.items.forEach(i -> old.put(i.id(), i));
            List<JsonObject> sent = new ArrayList<>();
            JsonArray items = arr(checklist, "checklistItems");
            if (items != null) items.forEach(e -> { if (e.isJsonObject()) sent.add(e.getAsJsonObject()); });
            sent.sort(Comparator.comparingLong(o -> lng(o, "index") == null ? Long.MAX_VALUE : lng(o, "index")));
            a.items = new ArrayList<>();
            for (JsonObject o : sent) {
                String id = str(o, "checklistItemId");
                if (id == null || !old.containsKey(id)) id = UUID.randomUUID().toString();
                a.items.add(new Item(id, str(o, "title"), str(o, "iconId"), str(o, "backgroundColor")));
            }
            if (a.checklistId == null) a.checklistId = UUID.randomUUID().toString();
        }
        if (update && (!start.equals(oldStart) || !end.equals(oldEnd))) {
            // new times: the days' timing state starts over, checked items stay
            a.runs.replaceAll((day, run) -> {
                Run fresh = new Run();
                fresh.checked.addAll(run.checked);
                return fresh;
            });
        }
        a.touched = ++clock;
    }

    private static Rep rep(JsonObject o) {
        Rep r = new Rep();
        r.daily = bool(o, "daily");
        r.weekly = bool(o, "weekly");
        r.monthly = bool(o, "monthly");
        r.yearly = bool(o, "yearly");
        r.weeklyFrequency = lng(o, "weeklyFrequency") == null ? null : lng(o, "weeklyFrequency").intValue();
        r.amount = lng(o, "amountOfRepetitions") == null ? null : lng(o, "amountOfRepetitions").intValue();
        r.weeklyDays = arr(o, "weeklyDays") == null ? null : strings(arr(o, "weeklyDays"));
        if (arr(o, "monthlyDays") != null) {
            r.monthlyDays = new ArrayList<>();
            for (JsonElement e : arr(o, "monthlyDays")) r.monthlyDays.add(e.getAsInt());
        }
        LocalDateTime first = dt(o, "firstDay"), last = dt(o, "lastDay");
        r.firstDay = first == null ? null : first.toLocalDate();
        r.lastDay = last == null ? null : last.toLocalDate();
        return r;
    }

    private JsonObject update(Profile p, Activity a, JsonObject b, LocalDate forDate) {
        if (forDate != null && repeating(a)) {
            // one day of a series: that day leaves the series and becomes its own activity
            Activity day = a.snapshot();
            day.id = UUID.randomUUID().toString();
            day.start = forDate.atTime(a.start.toLocalTime());
            day.end = day.start.plus(Duration.between(a.start, a.end));
            day.excluded.clear();
            day.items = null;
            day.checklistId = null;
            if (obj(b, "checklist") == null && a.items != null) {
                day.checklistId = UUID.randomUUID().toString();
                day.items = new ArrayList<>();
                for (Item i : a.items) day.items.add(new Item(UUID.randomUUID().toString(), i.title(), i.iconId(), i.backgroundColor()));
            }
            apply(day, b, false);
            day.recurrenceType = "noRepeat";
            day.rep = null;
            day.seriesId = a.id;
            day.seriesDate = forDate;
            day.sortPriority = a.sortPriority;
            a.excluded.add(forDate);
            a.runs.remove(forDate);
            add(p, day);
            return dto(day, day.start.toLocalDate());
        }
        apply(a, b, true);
        return dto(a, repeating(a) ? firstOnOrAfter(a, a.start.toLocalDate()) : a.start.toLocalDate());
    }

    private void delete(Profile p, Activity a, LocalDate forDate, String deletionType) {
        String type = deletionType != null ? deletionType : forDate != null ? "ThisInstance" : "AllInstances";
        if (!repeating(a)) {
            p.activities.remove(a.id);
            return;
        }
        switch (type) {
            case "AllInstances":
                p.activities.remove(a.id);
                p.activities.values().removeIf(x -> a.id.equals(x.seriesId));
                break;
            case "ThisInstance":
                if (forDate == null) throw error(400, "invalid_request", "forDate is required to delete one day");
                a.excluded.add(forDate);
                a.runs.remove(forDate);
                p.activities.values().removeIf(x -> a.id.equals(x.seriesId) && forDate.equals(x.seriesDate));
                break;
            case "ThisAndFutureInstances":
                if (forDate == null) throw error(400, "invalid_request", "forDate is required");
                p.activities.values().removeIf(x -> a.id.equals(x.seriesId) && !x.seriesDate.isBefore(forDate));
                if (!forDate.isAfter(firstDay(a))) {
                    p.activities.remove(a.id);
                } else {
                    if (a.rep == null) {
                        a.rep = new Rep();
                        a.rep.firstDay = firstDay(a);
                    }
                    LocalDate last = forDate.minusDays(1);
                    if (a.rep.lastDay == null || a.rep.lastDay.isAfter(last)) a.rep.lastDay = last;
                }
                break;
            default:
                throw error(400, "invalid_request", "deletionType must be ThisInstance, AllInstances or ThisAndFutureInstances");
        }
    }

    private JsonArray flat(Profile p, LocalDate from, LocalDate to) {
        List<JsonObject> out = new ArrayList<>();
        for (Activity a : p.activities.values()) {
            if (!repeating(a)) {
                LocalDate d = a.start.toLocalDate();
                if (!d.isBefore(from) && !d.isAfter(to)) out.add(dto(a, d));
                continue;
            }
            for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
                if (occursOn(a, d)) out.add(dto(a, d));
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> str(o, "startTime")).thenComparingLong(o -> lng(o, "sortPriority")));
        JsonArray a = new JsonArray();
        out.forEach(a::add);
        return a;
    }

    private JsonArray recent(StandInServer.Req r, Profile p) {
        int size, page;
        try {
            size = Integer.parseInt(r.seg(5));
            page = r.q("page") == null ? 0 : Integer.parseInt(r.q("page"));
        } catch (NumberFormatException e) {
            throw error(400, "invalid_request", "page size and page must be numbers");
        }
        String query = r.q("query") == null ? "" : r.q("query").trim().toLowerCase(Locale.ROOT);
        Set<String> seen = new HashSet<>();
        List<Activity> list = new ArrayList<>();
        for (Activity a : p.recent) {
            if (!seen.add(key(a.title))) continue;
            String text = (a.title == null ? "" : a.title) + " " + (a.description == null ? "" : a.description);
            if (query.isEmpty() || text.toLowerCase(Locale.ROOT).contains(query)) list.add(a);
        }
        JsonArray out = new JsonArray();
        for (int i = page * size; i < list.size() && i < (page + 1) * size; i++) out.add(dto(list.get(i), list.get(i).start.toLocalDate()));
        return out;
    }

    private static String key(String title) {
        return title == null ? "" : title.trim().toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- repetition

    static boolean repeating(Activity a) {
        return a.recurrenceType != null && !a.recurrenceType.equals("noRepeat");
    }

    private static LocalDate firstDay(Activity a) {
        return a.rep != null && a.rep.firstDay != null ? a.rep.firstDay : a.start.toLocalDate();
    }

    static boolean occursOn(Activity a, LocalDate d) {
        if (!repeating(a)) return d.equals(a.start.toLocalDate());
        LocalDate first = firstDay(a);
        if (d.isBefore(first) || a.excluded.contains(d)) return false;
        if (a.rep != null && a.rep.lastDay != null && d.isAfter(a.rep.lastDay)) return false;
        if (!pattern(a, d)) return false;
        if (a.rep != null && a.rep.amount != null) {
            int n = 0;
            for (LocalDate x = first; !x.isAfter(d); x = x.plusDays(1)) if (pattern(a, x)) n++;
            return n <= a.rep.amount;
        }
        return true;
    }

    private static boolean pattern(Activity a, LocalDate d) {
        LocalDate s = a.start.toLocalDate();
        Rep r = a.rep;
        switch (a.recurrenceType) {
            case "daily":
                return true;
            case "weekdays":
                return d.getDayOfWeek().getValue() <= 5;
            case "weekly":
                return weekly(a, d, r != null && r.weeklyFrequency != null ? r.weeklyFrequency : 1);
            case "everySecondWeek":
                return weekly(a, d, 2);
            case "monthly":
                return monthDays(r, s).contains(d.getDayOfMonth());
            case "yearly":
                return d.getMonth() == s.getMonth() && d.getDayOfMonth() == s.getDayOfMonth();
            default: // "custom" and anything else: the repetition's flags decide
                if (r == null) return weekly(a, d, 1);
                if (Boolean.TRUE.equals(r.weekly)) return weekly(a, d, r.weeklyFrequency != null ? r.weeklyFrequency : 1);
                if (Boolean.TRUE.equals(r.monthly)) return monthDays(r, s).contains(d.getDayOfMonth());
                if (Boolean.TRUE.equals(r.yearly)) return d.getMonth() == s.getMonth() && d.getDayOfMonth() == s.getDayOfMonth();
                if (Boolean.TRUE.equals(r.daily)) return true;
                return d.equals(s);
        }
    }

    /** On the chosen week days (or the start's), every n-th week counted from the first day's week. */
    private static boolean weekly(Activity a, LocalDate d, int every) {
        Set<DayOfWeek> days = new HashSet<>();
        if (a.rep != null && a.rep.weeklyDays != null) {
            for (String name : a.rep.weeklyDays) {
                try {
                    days.add(DayOfWeek.valueOf(name.trim().toUpperCase(Locale.ROOT)));
                } catch (IllegalArgumentException e) {
                    throw error(400, "invalid_request", "unknown week day: " + name);
                }
            }
        }
        if (days.isEmpty()) days.add(a.start.getDayOfWeek());
        if (!days.contains(d.getDayOfWeek())) return false;
        LocalDate week0 = firstDay(a).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate week = d.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        return ChronoUnit.WEEKS.between(week0, week) % Math.max(1, every) == 0;
    }

    private static Set<Integer> monthDays(Rep r, LocalDate s) {
        if (r != null && r.monthlyDays != null && !r.monthlyDays.isEmpty()) return new HashSet<>(r.monthlyDays);
        return Set.of(s.getDayOfMonth());
    }

    private static LocalDate firstOnOrAfter(Activity a, LocalDate d) {
        LocalDate x = d.isBefore(firstDay(a)) ? firstDay(a) : d;
        for (int i = 0; i < 800; i++, x = x.plusDays(1)) if (occursOn(a, x)) return x;
        return d;
    }

    /** The day an action at time t is about: that day, or the day before for one running past midnight. */
    private static LocalDate dayOf(Activity a, LocalDateTime t) {
        if (!repeating(a)) return a.start.toLocalDate();
        LocalDate d = t.toLocalDate();
        if (!occursOn(a, d) && occursOn(a, d.minusDays(1))) return d.minusDays(1);
        return d;
    }

    private static LocalDate runKey(Activity a, LocalDate day) {
        return repeating(a) ? day : LocalDate.MIN;
    }

    // ---------------------------------------------------------------- ActivityDto

    private JsonObject dto(Activity a, LocalDate day) {
        LocalDateTime start = repeating(a) ? day.atTime(a.start.toLocalTime()) : a.start;
        LocalDateTime end = start.plus(Duration.between(a.start, a.end));
        Run run = a.runs.get(runKey(a, day));
        JsonObject o = new JsonObject();
        o.addProperty("activityId", a.id);
        o.addProperty("title", a.title);
        o.addProperty("description", a.description);
        o.addProperty("type", a.type);
        o.addProperty("state", run == null ? "NotStarted" : run.state);
        o.addProperty("sortPriority", a.sortPriority);
        o.addProperty("pausedTime", run == null ? null : fmt(run.paused));
        o.addProperty("startTime", fmt(start));
        o.addProperty("endTime", fmt(end));
        o.addProperty("duration", a.duration);
        o.addProperty("startTimeActual", fmt(run != null && run.startActual != null ? run.startActual : start));
        o.addProperty("endTimeActual", fmt(run != null && run.endActual != null ? run.endActual : end));
        o.addProperty("durationActual", run == null ? 0 : run.durationActual);
        o.addProperty("iconId", a.iconId);
        JsonObject icon = a.iconId == null ? null : iconDto(a.iconId, null);
        o.addProperty("iconUrl", icon == null ? null : str(icon, "url"));
        o.addProperty("iconType", icon == null ? "None" : str(icon, "iconType"));
        o.addProperty("backgroundColor", a.backgroundColor);
        o.addProperty("isRepeating", repeating(a));
        o.addProperty("recurrenceType", a.recurrenceType);
        if (repeating(a)) o.add("repetition", repetitionDto(a));
        if (a.items != null) {
            JsonObject cl = new JsonObject();
            cl.addProperty("checklistId", a.checklistId);
            JsonArray items = new JsonArray();
            boolean all = !a.items.isEmpty();
            for (Item i : a.items) {
                boolean checked = run != null && run.checked.contains(i.id());
                all &= checked;
                JsonObject io = new JsonObject();
                io.addProperty("checklistItemId", i.id());
                io.addProperty("iconId", i.iconId());
                io.addProperty("title", i.title());
                io.addProperty("backgroundColor", i.backgroundColor());
                io.addProperty("isChecked", checked);
                JsonObject ii = i.iconId() == null ? null : iconDto(i.iconId(), null);
                io.addProperty("iconUrl", ii == null ? null : str(ii, "url"));
                io.addProperty("iconType", ii == null ? "None" : str(ii, "iconType"));
                items.add(io);
            }
            cl.addProperty("isCompleted", all);
            cl.add("checklistItems", items);
            o.add("checklist", cl);
        }
        o.addProperty("completedAt", run == null ? null : fmt(run.completedAt));
        return o;
    }

    private static JsonObject repetitionDto(Activity a) {
        Rep r = a.rep;
        LocalDate s = a.start.toLocalDate();
        JsonObject o = new JsonObject();
        String t = a.recurrenceType;
        boolean weekly = t.equals("weekly") || t.equals("everySecondWeek") || t.equals("weekdays") || (r != null && Boolean.TRUE.equals(r.weekly));
        o.addProperty("daily", t.equals("daily") || (r != null && Boolean.TRUE.equals(r.daily)));
        o.addProperty("weekly", weekly);
        o.addProperty("monthly", t.equals("monthly") || (r != null && Boolean.TRUE.equals(r.monthly)));
        o.addProperty("yearly", t.equals("yearly") || (r != null && Boolean.TRUE.equals(r.yearly)));
        if (weekly) {
            int every = t.equals("everySecondWeek") ? 2 : r != null && r.weeklyFrequency != null ? r.weeklyFrequency : 1;
            o.addProperty("weeklyFrequency", every);
            List<String> days = new ArrayList<>();
            if (t.equals("weekdays")) {
                days.addAll(List.of("Monday", "Tuesday", "Wednesday", "Thursday", "Friday"));
            } else if (r != null && r.weeklyDays != null && !r.weeklyDays.isEmpty()) {
                days.addAll(r.weeklyDays);
            } else {
                String n = s.getDayOfWeek().name();
                days.add(n.charAt(0) + n.substring(1).toLowerCase(Locale.ROOT));
            }
            o.add("weeklyDays", StandInServer.toArray(days));
        }
        if (o.get("monthly").getAsBoolean()) o.add("monthlyDays", StandInServer.toArray(new ArrayList<>(new java.util.TreeSet<>(monthDays(r, s)))));
        o.addProperty("firstDay", fmt(firstDay(a).atStartOfDay()));
        if (r != null && r.lastDay != null) o.addProperty("lastDay", fmt(r.lastDay.atStartOfDay()));
        return o;
    }

    // ---------------------------------------------------------------- actions

    /** POST activityactions: {actionType, activityId, actionTime} changes that day's state and times. */
    private JsonObject activityAction(Profile p, JsonObject b) {
        Activity a = p.activities.get(str(b, "activityId"));
        if (a == null) throw error(404, "not_found", "no such activity: " + str(b, "activityId"));
        LocalDateTime t = dt(b, "actionTime");
        if (t == null) t = LocalDateTime.now().withNano(0);
        LocalDate day = dayOf(a, t);
        LocalDateTime plannedStart = repeating(a) ? day.atTime(a.start.toLocalTime()) : a.start;
        LocalDateTime plannedEnd = plannedStart.plus(Duration.between(a.start, a.end));
        Run r = a.runs.computeIfAbsent(runKey(a, day), k -> new Run());
        LocalDateTime start = r.startActual != null ? r.startActual : plannedStart;
        LocalDateTime end = r.endActual != null ? r.endActual : plannedEnd;
        String action = str(b, "actionType");
        switch (action == null ? "" : action) {
            case "Started":
                r.startActual = t;
                r.endActual = t.plusSeconds(a.duration);
                r.state = "PlayStarted";
                break;
            case "Paused":
                r.startActual = start;
                r.endActual = end;
                r.paused = t;
                r.state = "Paused";
                break;
            case "Resumed": {
                long left = Duration.between("Paused".equals(r.state) && r.paused != null ? r.paused : t, end).getSeconds();
                r.startActual = start;
                r.endActual = t.plusSeconds(left);
                r.paused = t;
                r.state = "PlayStarted";
                break;
            }
            case "Restart":
                r.paused = null;
                r.startActual = t;
                r.endActual = t.plusSeconds(a.duration);
                r.state = "PlayStarted";
                r.completedAt = null;
                r.durationActual = 0;
                break;
            case "Reset": {
                Run fresh = new Run();
                fresh.checked.addAll(r.checked);
                a.runs.put(runKey(a, day), fresh);
                break;
            }
            case "Ended":
                r.startActual = start;
                r.endActual = t;
                r.durationActual = Math.max(0, Duration.between(start, t).getSeconds());
                r.state = "Done";
                break;
            case "Completed": {
                boolean running = "PlayStarted".equals(r.state) || "Paused".equals(r.state)
                        || ("Scheduled".equals(a.type) && "NotStarted".equals(r.state) && !t.isBefore(start) && t.isBefore(end));
                if (running) {
                    r.startActual = start;
                    r.durationActual = Math.max(0, Duration.between(start, t).getSeconds());
                } else {
                    r.startActual = t;
                }
                r.endActual = t;
                r.completedAt = t;
                r.state = "Completed";
                break;
            }
            default:
                throw error(400, "invalid_request", "unknown actionType: " + action);
        }
        a.touched = ++clock;
        return dto(a, day);
    }

    /** POST checklistactions: {checklistItemId, actionType Checked|Unchecked, actionTime, checklistDate}. */
    private JsonObject checklistAction(Profile p, JsonObject b) {
        String itemId = str(b, "checklistItemId");
        Activity a = p.activities.values().stream()
                .filter(x -> x.items != null && x.items.stream().anyMatch(i -> i.id().equals(itemId)))
                .findFirst().orElseThrow(() -> error(404, "not_found", "no such checklist item: " + itemId));
        LocalDateTime date = dt(b, "checklistDate");
        LocalDateTime time = dt(b, "actionTime");
        LocalDate day = date != null ? date.toLocalDate() : dayOf(a, time != null ? time : LocalDateTime.now());
        Run r = a.runs.computeIfAbsent(runKey(a, day), k -> new Run());
        String action = str(b, "actionType");
        if ("Checked".equals(action)) r.checked.add(itemId);
        else if ("Unchecked".equals(action)) r.checked.remove(itemId);
        else throw error(400, "invalid_request", "actionType must be Checked or Unchecked");
        return new JsonObject();
    }

    // ---------------------------------------------------------------- routines

    private Object routines(StandInServer.Req r, Profile p) {
        if (r.is("GET", 4)) {
            JsonArray a = new JsonArray();
            p.routines.values().forEach(x -> a.add(routineDto(x.id, x.name, x.created, x.items)));
            return a;
        }
        if (r.is("POST", 5) && "minimal".equals(r.seg(4))) {
            JsonObject b = r.jsonObject();
            Routine x = new Routine();
            x.name = str(b, "name");
            for (String id : strings(arr(b, "activityIds"))) {
                Activity a = p.activities.get(id);
                if (a == null) throw error(404, "not_found", "no such activity: " + id);
                x.items.add(a.snapshot());
            }
            if (x.items.isEmpty()) throw error(400, "invalid_request", "activityIds is empty");
            p.routines.put(x.id, x);
            return routineDto(x.id, x.name, x.created, x.items);
        }
        if (r.is("POST", 5) && "insert".equals(r.seg(4))) {
            JsonObject b = r.jsonObject();
            Routine x = p.routines.get(str(b, "activityCollectionId"));
            if (x == null) throw error(404, "not_found", "no such routine: " + str(b, "activityCollectionId"));
            return insert(p, x.items, dt(b, "insertionStartTime"));
        }
        if (r.is("DELETE", 5)) {
            if (p.routines.remove(r.seg(4)) == null) throw error(404, "not_found", "no such routine");
            return new JsonObject();
        }
        throw notFound(r);
    }

    private JsonObject routineDto(String id, String name, LocalDateTime created, List<Activity> items) {
        JsonObject o = new JsonObject();
        o.addProperty("activityCollectionId", id);
        o.addProperty("created", fmt(created));
        o.addProperty("name", name);
        List<String> ids = new ArrayList<>();
        JsonArray dtos = new JsonArray();
        for (Activity a : items) {
            ids.add(a.id);
            dtos.add(dto(a, a.start.toLocalDate()));
        }
        o.addProperty("activities", String.join(",", ids));
        o.add("activityDtos", dtos);
        return o;
    }

    /** Puts copies of a routine's activities into the profile, the earliest at the given time, keeping their spacing. */
    private JsonArray insert(Profile p, List<Activity> items, LocalDateTime at) {
        if (at == null) throw error(400, "invalid_request", "the insertion time is required");
        int earliest = items.stream().mapToInt(a -> a.start.toLocalTime().toSecondOfDay()).min().orElse(0);
        int priority = p.activities.values().stream().mapToInt(x -> x.sortPriority + 1).max().orElse(0);
        JsonArray out = new JsonArray();
        for (Activity t : items) {
            Activity a = t.snapshot();
            a.id = UUID.randomUUID().toString();
            a.start = at.plusSeconds(t.start.toLocalTime().toSecondOfDay() - earliest);
            a.end = a.start.plus(Duration.between(t.start, t.end));
            a.recurrenceType = "noRepeat";
            a.rep = null;
            a.excluded.clear();
            a.sortPriority = priority++;
            if (t.items != null) {
                a.checklistId = UUID.randomUUID().toString();
                a.items = new ArrayList<>();
                for (Item i : t.items) a.items.add(new Item(UUID.randomUUID().toString(), i.title(), i.iconId(), i.backgroundColor()));
            }
            add(p, a);
            out.add(dto(a, a.start.toLocalDate()));
        }
        return out;
    }

    // ---------------------------------------------------------------- premade content

    private JsonObject premadeData() {
        return server.data.get("premade").getAsJsonObject();
    }

    /** A premade activity (data/premade.json) on the given day. */
    private Activity premadeActivity(JsonObject d, LocalDate day) {
        Activity a = new Activity();
        a.id = str(d, "activityId");
        a.title = str(d, "title");
        a.description = str(d, "description");
        a.type = str(d, "type") != null ? str(d, "type") : "Scheduled";
        a.duration = lng(d, "duration") != null ? lng(d, "duration") : 1800;
        a.start = day.atTime(LocalTime.parse(str(d, "time") != null ? str(d, "time") : "00:00"));
        a.end = a.start.plusSeconds(a.duration);
        a.iconId = str(d, "iconId");
        a.backgroundColor = str(d, "backgroundColor");
        a.recurrenceType = str(d, "recurrenceType") != null ? str(d, "recurrenceType") : "noRepeat";
        if (obj(d, "repetition") != null) a.rep = rep(obj(d, "repetition"));
        if (arr(d, "checklist") != null) {
            a.checklistId = a.id + "-checklist";
            a.items = new ArrayList<>();
            List<String> titles = strings(arr(d, "checklist"));
            for (int i = 0; i < titles.size(); i++) a.items.add(new Item(a.id + "-item-" + i, titles.get(i), null, null));
        }
        return a;
    }

    private Map<String, Activity> premadeActivities() {
        Map<String, Activity> m = new LinkedHashMap<>();
        for (JsonElement e : arr(premadeData(), "activities")) {
            Activity a = premadeActivity(e.getAsJsonObject(), LocalDate.now());
            m.put(a.id, a);
        }
        return m;
    }

    private List<Activity> premadeRoutineItems(JsonObject routine) {
        Map<String, Activity> all = premadeActivities();
        List<Activity> items = new ArrayList<>();
        for (String id : strings(arr(routine, "activities"))) if (all.containsKey(id)) items.add(all.get(id));
        return items;
    }

    private JsonObject premadeRoutine(String id) {
        for (JsonElement e : arr(premadeData(), "routines")) {
            JsonObject o = e.getAsJsonObject();
            if (id == null ? Boolean.TRUE.equals(bool(o, "intro")) : id.equals(str(o, "activityCollectionId"))) return o;
        }
        return null;
    }

    /** /api/premade/activities, /activitycollections, /{profileId}/insert, /{profileId}/intro. */
    Object premade(StandInServer.Req r, Accounts.User u) {
        if (r.is("GET", 3) && "activities".equals(r.seg(2))) {
            JsonArray a = new JsonArray();
            premadeActivities().values().forEach(x -> a.add(dto(x, x.start.toLocalDate())));
            return a;
        }
        if (r.is("GET", 3) && "activitycollections".equals(r.seg(2))) {
            JsonArray a = new JsonArray();
            for (JsonElement e : arr(premadeData(), "routines")) {
                JsonObject o = e.getAsJsonObject();
                a.add(routineDto(str(o, "activityCollectionId"), str(o, "name"), dt(o, "created"), premadeRoutineItems(o)));
            }
            return a;
        }
        if (r.is("POST", 4) && "insert".equals(r.seg(3))) {
            Profile p = profile(u, r.seg(2));
            JsonObject b = r.jsonObject();
            JsonObject routine = premadeRoutine(str(b, "activityCollectionId"));
            if (routine == null || str(b, "activityCollectionId") == null) throw error(404, "not_found", "no such premade routine");
            return insert(p, premadeRoutineItems(routine), dt(b, "insertionStartTime"));
        }
        if (r.is("POST", 4) && "intro".equals(r.seg(3))) {
            Profile p = profile(u, r.seg(2));
            JsonObject routine = premadeRoutine(null);
            if (routine == null) throw error(404, "not_found", "no intro routine in data/premade.json");
            LocalDateTime at = dt(r.jsonObject(), "insertionTime");
            return insert(p, premadeRoutineItems(routine), at != null ? at : LocalDateTime.now().withNano(0));
        }
        throw notFound(r);
    }

    /** GET /api/questionsets/{name}; questionDateTime is left out (null) so both of the app's Gson setups read it. */
    JsonElement questionSet(StandInServer.Req r, String name) {
        JsonObject all = server.data.get("questionsets").getAsJsonObject();
        JsonObject set = obj(all, name);
        if (set == null) throw error(404, "not_found", "no such question set: " + name);
        return StandInServer.withBase(set, r.base);
    }

    /**
     * POST /api/premade/signup-suggestions: RepliesDto -> the premade activities its answers point to.
     * Dates come back in the form the client sent its dateTime: the app's adapter string, or plain
     * Gson's reflective threeten object (the core.request client has no date adapter).
     */
    JsonArray signupSuggestions(StandInServer.Req r) {
        JsonObject b = r.jsonObject();
        JsonObject sets = server.data.get("questionsets").getAsJsonObject();
        JsonObject map = obj(sets, "suggestions");
        Set<String> ids = new LinkedHashSet<>();
        JsonArray replies = arr(b, "replies");
        if (replies != null) {
            for (JsonElement e : replies) {
                for (String option : strings(arr(e.getAsJsonObject(), "responseOptionsIds"))) ids.addAll(strings(arr(map, option)));
            }
        }
        if (ids.isEmpty()) ids.addAll(strings(arr(sets, "defaultSuggestions")));
        Map<String, Activity> all = premadeActivities();
        JsonArray out = new JsonArray();
        for (String id : ids) if (all.containsKey(id)) out.add(dto(all.get(id), LocalDate.now()));
        JsonElement sent = b.get("dateTime");
        if (sent != null && sent.isJsonObject()) toThreetenObjects(out);
        return out;
    }

    private static final Pattern DATE_TIME = Pattern.compile("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}");
    private static final Set<String> DATE_KEYS = Set.of("pausedTime", "startTime", "endTime", "startTimeActual", "endTimeActual", "completedAt", "firstDay", "lastDay", "created");

    private static void toThreetenObjects(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(Plans::toThreetenObjects);
        if (!e.isJsonObject()) return;
        for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
            JsonElement v = en.getValue();
            if (DATE_KEYS.contains(en.getKey()) && v.isJsonPrimitive() && DATE_TIME.matcher(v.getAsString()).matches()) {
                LocalDateTime t = LocalDateTime.parse(v.getAsString());
                JsonObject date = new JsonObject();
                date.addProperty("year", t.getYear());
                date.addProperty("month", t.getMonthValue());
                date.addProperty("day", t.getDayOfMonth());
                JsonObject time = new JsonObject();
                time.addProperty("hour", t.getHour());
                time.addProperty("minute", t.getMinute());
                time.addProperty("second", t.getSecond());
                time.addProperty("nano", 0);
                JsonObject o = new JsonObject();
                o.add("date", date);
                o.add("time", time);
                en.setValue(o);
            } else {
                toThreetenObjects(v);
            }
        }
    }

    /** POST /api/answers/{profileId}: stores the RepliesDto. */
    JsonObject answers(StandInServer.Req r, Accounts.User u, String profileId) {
        Profile p = profile(u, profileId);
        p.answers.add(r.json());
        JsonObject o = new JsonObject();
        o.addProperty("stored", p.answers.size());
        return o;
    }

    /** POST /api/{profileId}/device: DeviceRegistrationDto, kept per token. */
    JsonObject registerDevice(StandInServer.Req r, Accounts.User u, String profileId) {
        Profile p = profile(u, profileId);
        JsonObject b = r.jsonObject();
        if (str(b, "token") == null) throw error(400, "invalid_request", "token is required");
        p.devices.put(str(b, "token"), b);
        return new JsonObject();
    }

    /** GET /api/ai/checklist?title&language&description: steps from data/checklist-suggestions.json. */
    JsonObject aiChecklist(StandInServer.Req r) {
        String title = r.q("title");
        if (title == null || title.isBlank()) throw error(400, "invalid_request", "title is required");
        JsonObject all = server.data.get("checklist-suggestions").getAsJsonObject();
        JsonObject lang = obj(all, language(r.q("language")));
        if (lang == null) lang = obj(all, "en");
        String text = (title + " " + (r.q("description") == null ? "" : r.q("description"))).toLowerCase(Locale.ROOT);
        Set<String> items = new LinkedHashSet<>();
        for (JsonElement rule : arr(lang, "rules")) {
            for (String w : strings(arr(rule.getAsJsonObject(), "words"))) {
                if (text.contains(w.toLowerCase(Locale.ROOT))) {
                    items.addAll(strings(arr(rule.getAsJsonObject(), "items")));
                    break;
                }
            }
        }
        if (items.isEmpty()) for (String f : strings(arr(lang, "fallback"))) items.add(String.format(f, title.trim()));
        JsonObject o = new JsonObject();
        o.add("items", StandInServer.toArray(new ArrayList<>(items).subList(0, Math.min(6, items.size()))));
        return o;
    }

    private static String language(String tag) {
        if (tag == null || tag.isBlank()) return "en";
        return tag.trim().split("[-_]")[0].toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- icons

    /** Catalogue icons by id (data/icons.json), with their category. */
    private Map<String, JsonObject> catalogue() {
        Map<String, JsonObject> m = new LinkedHashMap<>();
        for (JsonElement c : arr(server.data.get("icons").getAsJsonObject(), "categories")) {
            for (JsonElement i : arr(c.getAsJsonObject(), "icons")) m.put(str(i.getAsJsonObject(), "iconId"), i.getAsJsonObject());
        }
        return m;
    }

    /** This server's address as the current request reached it; set per request by StandInServer. */
    String base = "http://127.0.0.1";

    /** IconDto for an upload or catalogue icon, or null. */
    private JsonObject iconDto(String iconId, String query) {
        JsonObject o = new JsonObject();
        Upload up = uploads.get(iconId);
        if (up != null) {
            o.addProperty("iconId", up.id);
            o.addProperty("url", base + "/files/uploads/" + up.id + "." + up.extension);
            o.addProperty("extension", up.extension);
            o.addProperty("iconType", "UserIcon");
            return o;
        }
        if (!catalogue().containsKey(iconId)) return null;
        o.addProperty("iconId", iconId);
        o.addProperty("url", base + "/files/icons/" + iconId + ".png" + (query == null ? "" : query));
        o.addProperty("extension", "png");
        o.addProperty("iconType", "TiimoIcon");
        return o;
    }

    /** /api/icons...: private icons, the catalogue, keywords, recent icons, upload, delete. */
    Object icons(StandInServer.Req r, Accounts.User u) {
        if (r.is("GET", 2)) {
            JsonArray a = new JsonArray();
            uploads.values().stream().filter(x -> x.userId.equals(u.id)).forEach(x -> a.add(iconDto(x.id, null)));
            return a;
        }
        if (r.is("POST", 2)) return upload(r, u);
        if (r.is("DELETE", 3)) {
            Upload up = uploads.get(r.seg(2));
            if (up == null || !up.userId.equals(u.id)) throw error(404, "not_found", "no such icon of yours");
            uploads.remove(up.id);
            return new JsonObject();
        }
        if (r.is("GET", 4) && "recent".equals(r.seg(2))) {
            Profile p = profile(u, r.seg(3));
            int amount = r.q("amount") == null ? 100 : Integer.parseInt(r.q("amount"));
            List<Activity> byUse = new ArrayList<>(p.activities.values());
            byUse.sort(Comparator.comparingLong((Activity a) -> a.touched).reversed());
            Set<String> ids = new LinkedHashSet<>();
            for (Activity a : byUse) {
                if (a.iconId != null) ids.add(a.iconId);
                if (a.items != null) a.items.forEach(i -> { if (i.iconId() != null) ids.add(i.iconId()); });
            }
            JsonArray out = new JsonArray();
            for (String id : ids) {
                JsonObject dto = iconDto(id, null);
                if (dto != null && out.size() < amount) out.add(dto);
            }
            return out;
        }
        if (r.is("GET", 3)) { // /api/icons/{brand}?size&skintone
            String query = "?size=" + (r.q("size") == null ? "128" : r.q("size")) + "&skintone=" + (r.q("skintone") == null ? "Default" : r.q("skintone"));
            JsonArray out = new JsonArray();
            for (JsonElement c : arr(server.data.get("icons").getAsJsonObject(), "categories")) {
                JsonObject co = c.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("iconCategoryId", str(co, "iconCategoryId"));
                o.add("index", co.get("index"));
                JsonArray icons = new JsonArray();
                for (JsonElement i : arr(co, "icons")) icons.add(iconDto(str(i.getAsJsonObject(), "iconId"), query));
                o.add("icons", icons);
                out.add(o);
            }
            return out;
        }
        if (r.is("GET", 4) && "keywords".equals(r.seg(3))) { // keyword -> icon ids
            String lang = language(r.q("language"));
            Map<String, List<String>> m = new java.util.TreeMap<>();
            catalogue().forEach((id, icon) -> {
                JsonObject kw = obj(icon, "keywords");
                JsonArray words = arr(kw, lang) != null ? arr(kw, lang) : arr(kw, "en");
                for (String w : strings(words)) m.computeIfAbsent(w.toLowerCase(Locale.ROOT), k -> new ArrayList<>()).add(id);
            });
            JsonObject o = new JsonObject();
            m.forEach((k, v) -> o.add(k, StandInServer.toArray(v)));
            return o;
        }
        throw notFound(r);
    }

    /** POST /api/icons, multipart/form-data with a part named "file": stores the bytes, served at /files/uploads/. */
    private JsonObject upload(StandInServer.Req r, Accounts.User u) {
        String type = r.header("Content-Type");
        if (type == null || !type.toLowerCase(Locale.ROOT).startsWith("multipart/")) throw error(400, "invalid_request", "multipart/form-data expected");
        String boundary = null;
        for (String part : type.split(";")) {
            String t = part.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
        }
        if (boundary == null) throw error(400, "invalid_request", "multipart boundary missing");
        byte[] body = r.body;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int headStart = pos + delim.length;
            if (headStart + 1 < body.length && body[headStart] == '-' && body[headStart + 1] == '-') break;
            headStart += 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (headEnd < 0) break;
            String headers = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) break;
            String lower = headers.toLowerCase(Locale.ROOT);
            if (lower.contains("name=\"file\"") || lower.contains("filename=")) {
                Upload up = new Upload();
                up.userId = u.id;
                up.bytes = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                up.contentType = "image/png";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) up.contentType = line.substring(13).trim();
                }
                String sub = up.contentType.contains("/") ? up.contentType.substring(up.contentType.indexOf('/') + 1) : "png";
                up.extension = sub.equals("jpeg") ? "jpg" : sub.replaceAll("[^a-z0-9]", "");
                if (up.extension.isEmpty()) up.extension = "png";
                if (up.bytes.length == 0) throw error(400, "invalid_request", "the file part is empty");
                uploads.put(up.id, up);
                return iconDto(up.id, null);
            }
            pos = next;
        }
        throw error(400, "invalid_request", "no part named file");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
