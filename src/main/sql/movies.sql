-- Builds assets/db/movies.db (the build runs it through sqlite3). The CREATE TABLE statements are
-- Room's own (AppDataBase_Impl.createAllTables), so Room opens the file without a schema error.
CREATE TABLE IF NOT EXISTS `movie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `movieContentType` TEXT, `img` TEXT, `rating` TEXT, `directors` TEXT, `actors` TEXT, `locationName` TEXT, `videoUrl` TEXT, `otherTitles` TEXT, `movieType` TEXT, `story` TEXT, `content` TEXT, `tag` TEXT, `status` INTEGER, `releaseTime` TEXT);
CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `local_source` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT, `partId` INTEGER, `name` TEXT, `mimeType` TEXT);
CREATE TABLE IF NOT EXISTS `video_variety` (`vid` INTEGER PRIMARY KEY AUTOINCREMENT, `img` TEXT, `title` TEXT, `type` TEXT, `content` TEXT, `tag` TEXT, `rating` TEXT);
CREATE TABLE IF NOT EXISTS `variety_category` (`id` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`id`));

INSERT INTO category (id, name) VALUES (1, '电视剧'), (2, '电影'), (3, '综艺'), (4, '动画');
INSERT INTO variety_category (id, name) VALUES (1, '真人秀'), (2, '脱口秀'), (3, '音乐');

-- 1200 films: every tenth has status 1 (not released), the rest status 3; three tags in turn;
-- ratings 1.0 to 9.9 and release dates spread over the years; every other one has other titles.
WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 1200)
INSERT INTO movie (id, name, movieContentType, img, rating, directors, actors, locationName, videoUrl,
                   otherTitles, movieType, story, content, tag, status, releaseTime)
SELECT i,
       CASE i % 3 WHEN 0 THEN '剧集' WHEN 1 THEN '影片' ELSE '动画片' END || ' 第' || i || '部',
       CASE i % 3 WHEN 0 THEN '连续剧' WHEN 1 THEN '电影' ELSE '动画' END,
       'file:///android_asset/img/poster_' || (i % 4) || '.png',
       printf('%.1f', 1 + (i * 37 % 90) / 10.0),
       '导演' || (i % 40 + 1),
       '演员' || (i % 60 + 1) || ',演员' || (i % 45 + 2),
       CASE i % 4 WHEN 0 THEN '中国大陆' WHEN 1 THEN '中国香港' WHEN 2 THEN '美国' ELSE '日本' END,
       NULL,
       CASE WHEN i % 2 = 0 THEN '别名 ' || i END,
       CASE i % 5 WHEN 0 THEN '剧情' WHEN 1 THEN '喜剧' WHEN 2 THEN '动作' WHEN 3 THEN '爱情' ELSE '科幻' END,
       '第' || i || '部的故事梗概。',
       '这是第' || i || '部作品的剧情介绍：主人公在一次意外之后踏上了改变命运的旅程。',
       CASE i % 3 WHEN 0 THEN '电视剧' WHEN 1 THEN '电影' ELSE '动画' END,
       CASE WHEN i % 10 = 0 THEN 1 ELSE 3 END,
       date('1995-01-01', '+' || (i * 7919 % 10950) || ' days')
FROM n;

WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 8)
INSERT INTO video_variety (vid, img, title, type, content, tag, rating)
SELECT i,
       'file:///android_asset/img/poster_' || (i % 4) || '.png',
       '欢乐周末 第' || i || '期',
       CASE i % 3 WHEN 0 THEN '真人秀' WHEN 1 THEN '脱口秀' ELSE '音乐' END,
       '<h3>第' || i || '期</h3><p>本期嘉宾来到<b>欢乐周末</b>，带来游戏和歌曲。</p><ul><li>开场游戏</li><li>嘉宾访谈</li></ul>',
       '综艺',
       printf('%.1f', 5 + (i * 3 % 50) / 10.0)
FROM n;

PRAGMA user_version = 1;
