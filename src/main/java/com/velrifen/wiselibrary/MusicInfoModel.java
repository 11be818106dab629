/*
 * Holds one media-list entry, either parsed from a '::'-separated reply or copied from another
 * instance. Equality and hashing use only name, duration and artist, while natural ordering uses
 * only index. Sorting therefore follows list position, yet two entries at the same index can still
 * be unequal, and the same song at two positions counts as equal.
 */
package com.velrifen.wiselibrary;

import android.support.annotation.NonNull;

import io.netty.util.internal.StringUtil;

import java.util.Objects;

public class MusicInfoModel implements Comparable<MusicInfoModel> {
    private int index;
    private String name;
    private long duration;
    private String artist;
    private String path;

    /**
     * @param data 0::apple2::23::random::apple2.wav
     */
    public static MusicInfoModel create(String data) {
        // Null or empty input yields null rather than an exception, so callers must check the
        // result.
        if (StringUtil.isNullOrEmpty(data)) {
            return null;
        }
        String[] split = data.split(CommandConfig.SEPARATOR);
        // String.split drops trailing empty fields, so '0::a::1::b::' gives four parts and is
        // rejected, as is any extra '::' inside a name.
        if (split.length != 5) {
            throw new IllegalArgumentException("data is not right:" + data);
        }
        MusicInfoModel modelFac = new MusicInfoModel();
        // Index and duration must be decimal numbers, or parsing throws NumberFormatException; the
        // sample 0::apple2::23::random::apple2.wav gives index 0, duration 23, artist random and
        // path apple2.wav.
        modelFac.setIndex(Integer.parseInt(split[0]));
        modelFac.setName(split[1]);
        modelFac.setDuration(Long.parseLong(split[2]));
        modelFac.setArtist(split[3]);
        modelFac.setPath(split[4]);
        return modelFac;
    }

    /**
     * 为了避免传进来的参数结构变化，而导致的bug,我这里保存一份副本
     *
     * @param data MusicInfoModel
     * @return MusicInfoModel
     */
    public static MusicInfoModel create(MusicInfoModel data) {
        if (data == null) {
            return null;
        }
        // Copies field by field; the strings are immutable, so later changes to the source object
        // do not reach this copy.
        MusicInfoModel modelFac = new MusicInfoModel();
        modelFac.setIndex(data.getIndex());
        modelFac.setName(data.getName());
        modelFac.setDuration(data.getDuration());
        modelFac.setArtist(data.getArtist());
        modelFac.setPath(data.getPath());
        return modelFac;
    }


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MusicInfoModel musicInfoModel = (MusicInfoModel) o;
        return duration == musicInfoModel.duration &&
                Objects.equals(name, musicInfoModel.name) &&
                Objects.equals(artist, musicInfoModel.artist);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, duration, artist);
    }

    @Override
    public String toString() {
        return "MusicInfoModel{" +
                "index=" + index +
                ", name='" + name + '\'' +
                ", duration=" + duration +
                ", artist='" + artist + '\'' +
                ", path='" + path + '\'' +
                '}';
    }

    @Override
    public int compareTo(@NonNull MusicInfoModel o) {
        return Integer.compare(index, o.getIndex());
    }
}
