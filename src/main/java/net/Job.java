package net;

/** One attempt of a URL race (see fetch.Request). */
public interface Job {
}
